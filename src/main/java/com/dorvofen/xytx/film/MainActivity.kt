/*
 * Hosts the main screen: a bottom bar that switches between four fragment tabs, wired to
 * view-model flows and app-wide event hubs. initView registers the tabs and subscribes to the
 * version, privilege and event streams. initData then restores watch time and starts the loads
 * whose results come back through those subscriptions, and it shows an interstitial ad after two
 * seconds. Ad events add watch time, playback page-index events open tab 2, and privilege counts
 * set a global flag.
 */
package com.dorvofen.xytx.film

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.AppGlobals
import app.di.DeviceInfo2
import app.playback.events.AdEvent
import app.playback.events.AppEventHubs
import app.playback.events.PlaybackEvent
import app.util2.Logger
import com.dorvofen.xytx.film.bean.AppVersionEntity
import com.dorvofen.xytx.film.category.HomeCategoryFragment
import com.dorvofen.xytx.film.databinding.ActivityMainBinding
import com.dorvofen.xytx.film.home.HomeFragment
import com.dorvofen.xytx.film.home.vm.MainVM
import com.dorvofen.xytx.film.me.MeFragment
import com.dorvofen.xytx.film.task.FreeDurationTaskFragment
import com.dorvofen.xytx.film.widget.AppUpdateChecker
import com.dorvofen.xytx.film.widget.InterstitialAdScheduler
import com.dorvofen.xytx.film.widget.bottombar.BottomView
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainVM, ActivityMainBinding>() {

    @Inject
    lateinit var appEventHubs: AppEventHubs

    private val viewModelLazy = viewModels<MainVM>()
    override fun provideViewModel(): MainVM = viewModelLazy.value

    override fun applyWindowBackground() {
        super.applyWindowBackground()
    }
    override fun initView(savedInstanceState: Bundle?) {


        // All four tabs are added before setup is called with the container id and the saved
        // state.
        binding.bottomBarView.addTab(0, HomeFragment::class.java, tag = "home")
        binding.bottomBarView.addTab(1, HomeCategoryFragment::class.java, tag = "Player_Tool")
        binding.bottomBarView.addTab(2, FreeDurationTaskFragment::class.java, tag = "task_free")
        binding.bottomBarView.addTab(3, MeFragment::class.java, tag = "mine")
        binding.bottomBarView.setup(this, R.id.fl_container, savedInstanceState)

        binding.bottomBarView.setTabSelectListener { navigationBarHeight ->
            Logger.instance.error("initView", "navigationBarHeight:$navigationBarHeight")
        }

        // A null version is skipped, so only a loaded value reaches the update checker.
        provideViewModel().appVersion.collectLastWithLifecycle(
            lifecycle
        ) {
            if (it == null) {
                return@collectLastWithLifecycle
            }
            
            AppUpdateChecker.INSTANCE.checkForUpdate(mActivity, it) {

            }
        }

        provideViewModel().lookTime.collectLastWithLifecycle(
            lifecycle
        ) {
            if (it<=0){
                return@collectLastWithLifecycle
            }
        }
      
        lifecycleScope.launch {
            // This runs in lifecycleScope without a lifecycle-aware collector. It keeps collecting
            // while the activity is stopped and ends only when the scope is cancelled.
            appEventHubs.adHub.events.collect { event ->
                when (event) {
                    is AdEvent.AddLookVideoTime -> {
                        provideViewModel().addWatchTime(event.adCode, event.adBehavior, 40)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Only PageIndex events pass the filter, and each one selects tab 2, the
            // FreeDurationTaskFragment tab.
            appEventHubs.playbackHub.events.filterIsInstance<PlaybackEvent.PageIndex>()
                .collectWithLifecycle(lifecycle) {
                    Logger.instance.error("commands", it.msg)
                    binding.bottomBarView.showTab(2)
                }
        }

        // 订阅特权状态
        provideViewModel().privilege.collectLastWithLifecycle(lifecycle) {
            // A null value or null data leaves the global privilege flag unchanged.
            if (it == null) return@collectLastWithLifecycle
            val data= it.data?:return@collectLastWithLifecycle
            // Privilege is active once the current count reaches the total. For example, 3 of 3
            // sets true and 2 of 3 sets false.
            if (data.currentCount>=data.totalCount){
                AppGlobals.getInstance().setPrivilegeActive(true)
            }else{
                AppGlobals.getInstance().setPrivilegeActive(false)
            }
        }
    }



    override fun initData() {
        // Restore runs before the deadline check, so the 300-second bonus is added only when no
        // saved deadline exists.
        WatchTimeManager2.restore(this)
        if (!WatchTimeManager2.hasBonusDeadline()) {
            WatchTimeManager2.addBonusSeconds(5*60L)
        }
        // These loads feed the privilege and lookTime flows that initView collects.
        provideViewModel().loadCurrentPrivilege()
        provideViewModel().loadLookTime()
        // 启动插屏广告定时器
        InterstitialAdScheduler.instance.setIntervalSeconds(
            DeviceInfo2.instance.deviceId.toLong()
        )
        provideViewModel().loadAppVersion("1002","21","21104")

        lifecycleScope.launch {
            // The interstitial waits 2000 ms after initData, and the coroutine is cancelled with
            // lifecycleScope if the activity is destroyed first.
            delay(2000)
            showInsertAd(type = 0, adScene = "1", {

            }) { _, _ ->

            }
        }
    }


    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // The bottom bar is resized by the bottom inset.
        binding.bottomBarView.setBottomViewHeight(bottom)
        Logger.instance.error("initView", "navigationBarHeight:$bottom")
    }

    override fun onDestroy() {
        // The scheduler is stopped and the bar released before super.onDestroy runs.
        InterstitialAdScheduler.instance.stop()
        binding.bottomBarView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bar's state goes into the bundle that initView later passes back to setup when the
        // activity is recreated.
        binding.bottomBarView.saveState(outState)
    }
}
