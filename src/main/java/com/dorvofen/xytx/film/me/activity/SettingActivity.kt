/*
 * A settings screen that shows the cache size, computed on the IO dispatcher and written on the
 * main thread, and routes every tapped row through one debounced onClick. The update check is
 * split in two: a tap calls fetchAppVersion, and the reply comes back through appVersionFlow,
 * which initView subscribes to. The about page opens only after clickCount reaches 10. clickCount
 * rises only in a reward ad's reward callback.
 */
package com.dorvofen.xytx.film.me.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.databinding.ActivitySettingBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.widget.AppUpdateChecker
import com.dorvofen.xytx.film.widget.CacheManager
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.dorvofen.xytx.film.widget.dialog.CleanDialog
import app.di.AppGlobals
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.toast

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<OtherShareVM, ActivitySettingBinding>(), View.OnClickListener {
    /**
     * Counts rewarded ads from the about row and is never reset, so once it reaches 10 every later
     * tap on that row opens the about page directly.
     */
    var clickCount = 0

    private var cleanDialog: CleanDialog? = null

    private val viewModel: OtherShareVM by viewModels()

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, ColorIds.gray_200))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cache size is computed off the main thread, then shown on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val total = CacheManager.getCacheSize(AppGlobals.getApp().applicationContext)
            withContext(Dispatchers.Main) {
                binding.tvCacheText.text = total
            }
        }
        binding.tvClearCache.setOnClickListener(this)
        binding.rlUpdate.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.tvAboutMe.setOnClickListener(this)
        // Null results are dropped; each non-null result from fetchAppVersion is passed to
        // AppUpdateChecker.
        collectLastWithLifecycle(viewModel.appVersionFlow, lifecycle) { serviceResult ->
            serviceResult?: return@collectLastWithLifecycle
            // The callback ignores whether the installed version is the latest.
            AppUpdateChecker.INSTANCE.checkForUpdate(fragmentActivity, serviceResult) { isLatestVersion ->
            }
        }

    }

    override fun initData() {
        setTitle2("设置")

    }

    override fun provideViewModel() = viewModel

    override fun onContextAttached() {
        super.onContextAttached()
        setNeedTitleBar(true)
    }

    /**
     * Builds an explicit Intent for T with the pairs as extras; bundleOf throws
     * IllegalArgumentException for a value a Bundle cannot hold.
     */
    private inline fun <reified T : Activity> start(vararg pairs: Pair<String, Any?>) =
        startActivity(Intent(this, T::class.java).putExtras(bundleOf(*pairs)))

    override fun onClick(v: View?) {
        v ?: return
        when {
            // This check comes first, so a rejected click, looked up by view id, does nothing in
            // any branch.
            !ClickDebouncer.isClickAllowed(v.id) -> return

            v.id == binding.tvClearCache.id -> {
                // Compares the shown label, not a fresh size; the completion callback below writes
                // the same "0K", so a tap after clearing ends here with the toast.
                if (binding.tvCacheText.text.toString() == "0K") {
                    toast("暂无缓存")
                    return
                }

                cleanDialog = CleanDialog(context).setFragmentManager(supportFragmentManager)
                cleanDialog?.setCompleteCallback {
                    binding.tvCacheText.text = "0K"
                }
                cleanDialog?.takeIf {
                    !it.isVisible
                }?.showSafely()
            }

            v.id == binding.rlUpdate.id -> {
                // The reply arrives through appVersionFlow, which is collected in initView, not
                // here.
                viewModel.fetchAppVersion("1002","21","21104")
            }

            // Both agreement rows open the same activity and differ only in the app_agreement
            // extra: 1 here, 2 for the user agreement.
            v.id == binding.tvPrivacy.id ->start<WebAgreementActivity>("app_agreement" to 1)

            v.id == binding.tvUserAgreement.id -> start<WebAgreementActivity>("app_agreement" to 2)

            v.id == binding.tvAboutMe.id -> {
                if (clickCount >= 10) {
                    start<AboutUsActivity>()
                    return
                }

                showRewardAd(
                    0, "1",
                    onAdShow = {
                    }, onAdReward = {
                        clickCount++
                        toast("${clickCount / 10}")
                    }, onAdDismiss = {
                    }
                ) { _: String, _: String ->

                }
            }
        }
    }
}
