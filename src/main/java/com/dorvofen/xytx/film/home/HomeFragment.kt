/*
 * Shows the home screen: a tabbed pager built from tab info that the view model emits, search and
 * history buttons, a live countdown of remaining watch time, and a button that opens a dialog
 * offering a reward ad. tabIds is the same list instance handed to the pager adapter, so the tab
 * collector refills it in place and then refreshes the adapter. initViews must create the adapter
 * before it starts collecting tabs. A verified reward posts an event on the injected hub to add
 * watch time. A delayed rotation shake of the watch-time icon restarts whenever the view starts or
 * the fragment's visibility changes.
 */
package com.dorvofen.xytx.film.home

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.anythink.core.api.ATAdInfo
import com.google.android.material.tabs.TabLayoutMediator
import app.playback.events.AdEvent
import app.playback.events.AppEventHubs
import app.util2.Logger
import app.di.AppGlobals
import com.dorvofen.xytx.film.databinding.FragmentHomeBinding
import adapter.HomePagerAdapter
import com.dorvofen.xytx.film.home.vm.HomeVM
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity
import com.dorvofen.xytx.film.search.SearchActivity
import com.dorvofen.xytx.film.widget.dialog.UnlockPromptDialog
import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.pow
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.getStatusBarHeight
import org.dradanix.ioliya.base.ext.setDebouncedClickListener

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeVM, FragmentHomeBinding>() {
    @Inject
    lateinit var appEventHubs: AppEventHubs

    private val fragments = ArrayList<Fragment>()
    /**
     * tabTitles and tabIds are cleared and filled together in sorted order, so index i in both
     * lists names the same tab and position.
     */
    private val tabTitles = ArrayList<String>()
    private val tabIds = ArrayList<String>()

    private val viewModel: HomeVM by viewModels()

    /**
     * Holds the last started animator so shakeView can skip starting a new shake while one is
     * still running.
     */
    var shakeAnimator: ObjectAnimator? = null
    /**
     * Kept so startShake can cancel the previous collector before launching another, leaving at
     * most one active.
     */
    private var shakeJob: Job? = null
    /**
     * Created in initViews for each view, because it needs viewLifecycleOwner, which exists only
     * once the view has been created.
     */
    private lateinit var pagerAdapter: HomePagerAdapter
    override fun initViews() {
        pagerAdapter = HomePagerAdapter(tabIds, childFragmentManager, viewLifecycleOwner.lifecycle)
        applyStatusBarMargin()
        // 监听ViewPager2翻页事件
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        provideViewModel().homeTabInfo.collectLastWithLifecycle(viewLifecycleOwner.lifecycle) {
            // An empty emission is ignored, so the tabs already shown stay in place.
            if (it.isEmpty()) return@collectLastWithLifecycle
            tabIds.clear()
            tabTitles.clear()
            // Tabs are ordered by ascending sort, e.g. sort values 2 and 1 put the sort-1 tab
            // first.
            it.sortedBy { it.sort }.forEach {
                tabTitles.add(it.title)
                tabIds.add(it.id)
            }
            // The adapter and TabLayoutMediator are attached only on the first non-empty emission;
            // later emissions only notify the adapter, and the mediator then rebuilds the tab
            // titles from tabTitles.
            if (binding.viewPager.adapter == null) {
                binding.viewPager.let {
                    it.adapter = pagerAdapter
                    // 将TabLayout与ViewPager2关联
                    TabLayoutMediator(
                        binding.tabLayout, binding.viewPager,
                    ) { tab, position ->
                        tab.text = tabTitles[position]
                    }.attach()
                    // 设置ViewPager2预加载内容的数量，可选
                    binding.viewPager.offscreenPageLimit = 1
                }
            } else {
                pagerAdapter.notifyDataSetChanged()
            }
        }
        binding.tvSearch.setDebouncedClickListener {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtras(bundleOf("search_keywords" to "-1"))
            startActivity(intent)
        }
        binding.ivHistory.setDebouncedClickListener {
            val intent = Intent(context, WatchHistoryActivity::class.java)
                .putExtras(bundleOf("search_keywords" to "-1"))
            startActivity(intent)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so the countdown label never updates a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WatchTimeManager2.getRemainingSecondsFlow()
                    .collect {
                        binding.tvWatchTime.text = AppGlobals.formatDuration(it)
                    }
            }
        }

        binding.flGetTime.setDebouncedClickListener {
            // The dialog receives one callback that requests the reward ad and one that fills a
            // layout with a banner.
            UnlockPromptDialog(
                mContext,
                "浏览完成1次激励视频即可获得40分钟免费观影时长，快来参与吧！",
                ::requestRewardAd,
                ::loadAdIntoLayout,
            ).show()
        }
        startShake()
    }

    private fun loadAdIntoLayout(layout: FrameLayout) {
        // Waits 500 ms off the main thread, then switches to Main because adding views must happen
        // there.
        lifecycleScope.launch (Dispatchers.IO){
            delay(500)
            withContext(Dispatchers.Main) {
                showBannerAd(layout, "9", {}, { _, _ -> })
            }
        }
    }

    fun startShake() {
        shakeJob?.cancel()
        shakeJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each time the view enters STARTED, this waits 3 seconds and shakes once; it does not
            // repeat while the view stays started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.instance.error("lifecycleScope","动画执行")
                delay(3000.milliseconds)
                shakeView(binding.ivPlayerTime)
            }
        }
    }

    override fun loadData() {
        provideViewModel().loadHomeTabInfo()
    }

    override fun provideViewModel() = viewModel

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show, restarting the shake timer.
        startShake()
    }

    private fun requestRewardAd(content: String) {
        showRewardAd(1, "3", ::onRewardVerified, {}, { _, _ -> })
    }
    private fun applyStatusBarMargin() {
        val statusBarHeight = getStatusBarHeight(mContext)
        val params = binding.tvSearch.layoutParams as ConstraintLayout.LayoutParams
        // Top margin is the status bar height plus 10dp converted with system metrics and
        // truncated, e.g. 24px + 10×2.75 = 27.5 → 51px.
        params.topMargin = statusBarHeight + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Reassigning layoutParams makes the view request a new layout with the new margin.
        binding.tvSearch.layoutParams = params
    }
    private fun onRewardVerified(info: ATAdInfo) {
        appEventHubs.post(AdEvent.AddLookVideoTime("reward", info.networkPlacementId))
    }

    private fun shakeView(view: View) {
        shakeAnimator?.let {
            if (it.isRunning) return
        }
        // An unmeasured view is retried after its next layout pass via post.
        if (view.width == 0 || view.height == 0) {
            view.post { shakeView(view) }
            return
        }
        val shakeCount = 30 // 总共抖动次数
        val maxAmplitude = 12f // 初始最大幅度
        val decay = 0.89f // 每次晃动的衰减系数
        val duration = 4000 // 动画总时长

        // 构造关键帧序列
        val keyframes = mutableListOf<Keyframe>()
        // With 30 shakes this is 1/31, so keyframes sit at 0, 1/31 … 30/31, then 1, about 129 ms
        // apart over 4000 ms.
        val fraction = 1f / (shakeCount + 1)

        // ✅首帧：从0度开始
        keyframes.add(Keyframe.ofFloat(0f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
        })

        for (i in 0 until shakeCount) {
            val direction = if (i % 2 == 0) -1f else 1f
            // Amplitude decays geometrically and direction alternates starting negative: −12°,
            // +10.68°, −9.51° … down to about 0.41° at i = 29.
            val amplitude = maxAmplitude * decay.pow(i)
            val value = direction * amplitude

            val frame = Keyframe.ofFloat(fraction * (i + 1), value).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
            keyframes.add(frame)
        }

        // ✅尾帧：抖动结束时归零
        keyframes.add(Keyframe.ofFloat(1f, 0f))

        // Animates View.ROTATION in degrees around the view's pivot, which defaults to its center.
        val holder = PropertyValuesHolder.ofKeyframe(View.ROTATION, *keyframes.toTypedArray())

        shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(view, holder).apply {
            this.duration = duration.toLong()
            start()
        }
    }



}
