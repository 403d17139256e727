/*
 * Builds the user profile screen, which shows the user's name or a guest label, a horizontal strip
 * of recent watch history, two ad slots and a set of menu entries that open other activities.
 * initViews wires up the views, the refresh helper and two collectors on the view model's state.
 * loadData and pull-to-refresh both call fetchUserInfo. Each userInfo emission updates the header,
 * asks for watch history when a user is present and ends the refresh animation. The watchHistory
 * collector then shows or hides the history strip.
 */
package com.dorvofen.xytx.film.me

import app.film.adapter.SampleHistoryAdapter
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.databinding.FragmentMeBinding
import com.dorvofen.xytx.film.me.activity.DisclaimerActivity
import com.dorvofen.xytx.film.me.activity.FeedbackActivity
import com.dorvofen.xytx.film.me.activity.LookFilmActivity
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.SettingActivity
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity
import com.dorvofen.xytx.film.me.vm.MeVM
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.dorvofen.xytx.film.widget.FirstLastSpaceDecoration
import com.dorvofen.xytx.film.widget.shareCurrentApk
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.Logger
import org.dradanix.ioliya.base.core.BaseVMFragment
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import org.dradanix.ioliya.base.ext.collectWithLifecycle
import org.dradanix.ioliya.base.ext.getStatusBarHeight
import app.refresh.RefreshListener
import app.refresh.RefreshLoadController

/**
 * Hilt injects the fragment, and the view model comes from viewModels(), so it is scoped to this
 * fragment and survives view recreation.
 */
@AndroidEntryPoint
class MeFragment : HiltMeFragment<MeVM, FragmentMeBinding>(), View.OnClickListener {

    /**
     * The viewModel property is declared below this method but is created lazily by the delegate,
     * so calling this before initViews still works.
     */
    override fun provideViewModel(): MeVM {
        return viewModel
    }

    private val viewModel: MeVM by viewModels()

    /**
     * Sizes the spacer view to the status bar height so the content sits below it. The cast
     * assumes the spacer's parent is a LinearLayout, and assigning layoutParams back requests a
     * new layout.
     */
    private fun initStatusBar() {
        val statusBarHeight = mContext.getStatusBarHeight()
        Logger.error("initStatus", "initStatus:" + statusBarHeight)
        val linearLayoutParams =
            binding.viewStatusBar.layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.height = statusBarHeight
        binding.viewStatusBar.layoutParams = linearLayoutParams
    }

    /**
     * The adapter and refresh layout are handed over here, so this must only run once the binding
     * exists.
     */
    private fun createRefreshHelper(): RefreshLoadController {
        return RefreshLoadController(
            historyAdapter, binding.refreshLayout,
            12
        )
    }

    /**
     * A refresh only fetches the user, and the watch history reload follows from the userInfo
     * collector.
     */
    private fun refreshData() {
        viewModel.fetchUserInfo()
    }

    /**
     * The refresh helper reads the binding and the adapter, so it is created for each view in
     * initViews, after the view is bound.
     */
    private lateinit var refreshHelper: RefreshLoadController

    /**
     * There is one adapter per fragment instance, and it is kept across view recreation. It is
     * first created when createRefreshHelper reads it in initViews.
     */
    private val historyAdapter: SampleHistoryAdapter by lazy {
        createHistoryAdapter()
    }

    private fun createHistoryAdapter() = SampleHistoryAdapter(mContext)

    override fun initViews() {
        initStatusBar()
        binding.refreshHeader.setProgressBackgroundColorSchemeResource(ColorIds.white)
        binding.refreshHeader.setColorSchemeResources(ColorIds.color_3399ff)
        // This must be assigned before the userInfo collector starts, because that collector calls
        // finishRefresh on every emission.
        refreshHelper = createRefreshHelper()
        refreshHelper.resetLoadState()
        refreshHelper.setListener(object : RefreshListener {
            override fun onRefresh() {
                refreshData()
            }

            // Load-more requests are ignored.
            override fun onLoadMore() {
            }
        })
        binding.rvHistory.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvHistory.adapter = historyAdapter
        // The spacing is converted from dp with the system display metrics and truncated to whole
        // pixels: 12dp before the first item and after the last, 10dp before each other item.
        binding.rvHistory.addItemDecoration(
            FirstLastSpaceDecoration(
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                )).toInt(),
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                )).toInt()
            )
        )
        // Debounces by view id, and ignores a position with no item, before opening the player
        // with the item's link, title and source id as extras.
        historyAdapter.setOnItemClickListener { _, view, position ->
            //跳转到播放页
            if (!ClickDebouncer.isClickAllowed(view.id)) return@setOnItemClickListener
            val item = historyAdapter.getItem(position) ?: return@setOnItemClickListener
            val target = Intent(context, PlayerVideoActivity::class.java)
            val bundle = bundleOf(
                "film_html_link" to item.videoUrl.toString(),
                "film_name" to item.videoTitle.toString(),
                "film_site_id" to item.sourceId.toString()
            )
            target.putExtras(bundle)
            startActivity(target)
        }
        // The banner is requested as soon as the view is set up. Both coroutines use the view
        // lifecycle scope, so they are cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            showBannerAd(binding.bannerAdView, "10", {}, { _, _ -> })
        }
        // The second ad waits one second off the main thread, then switches to Main because views
        // can only be touched there.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                showNativeAd(binding.nativeAdView2, "11", {}, { _, _ -> })
            }
        }
        // All menu entries share onClick, which dispatches on the clicked view's id.
        binding.tvFeedback.setOnClickListener(this)
        binding.tvHistory.setOnClickListener(this)
        binding.tvNeedVideo.setOnClickListener(this)
        binding.tvDisclaimer.setOnClickListener(this)
        binding.tvCollection.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)
        binding.tvInvitation.setOnClickListener(this)
        binding.tvMoreHistory.setOnClickListener(this)
        collectLastWithLifecycle(viewModel.watchHistory, viewLifecycleOwner.lifecycle) {
            // The history strip is hidden when the state is null, when its data is null, or when
            // the list is empty. It is shown and the list submitted only when there is at least
            // one entry.
            if (it == null) {
                binding.llHistory.visibility = View.GONE
                return@collectLastWithLifecycle
            }
            if (it.data == null) {
                binding.llHistory.visibility = View.GONE
                return@collectLastWithLifecycle
            }
            val count = it.data.size
            if (count > 0) {
                binding.llHistory.visibility = View.VISIBLE
                historyAdapter.submitList(it.data)
            } else {
                binding.llHistory.visibility = View.GONE
            }
        }
        // When no user is present, the screen shows the guest label and the login tip, and no
        // history is requested.
        collectWithLifecycle(viewModel.userInfo, viewLifecycleOwner.lifecycle) {
            if (it != null) {
                binding.tvUsername.text = it.nickname.toString()
                binding.tvLoginTip.visibility = View.GONE
            } else {
                binding.tvUsername.text = "游客"
                binding.tvLoginTip.visibility = View.VISIBLE
            }
            it?.run {
                // Watch history is requested with the user's id, 1 and 5 on every non-null
                // emission, so each refresh also reloads the strip.
                viewModel.loadWatchHistory(this.userId, 1, 5)
            }
            // This is reached for both null and non-null users, so the refresh spinner always
            // stops once user info arrives.
            refreshHelper.finishRefresh()
        }
    }

    /**
     * The first load uses the same path as pull-to-refresh.
     */
    override fun loadData() {
        refreshData()
    }

    /**
     * Rapid repeat taps on the same id are dropped by ClickDebouncer. Ids not matched below do
     * nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            val id = it.id
            if (!ClickDebouncer.isClickAllowed(id)) return
            val target: Intent
            when (id) {
                // Each navigation branch starts its activity with an empty extras bundle and
                // returns straight away.
                binding.tvFeedback.id -> {
                    target = Intent(
                        context, FeedbackActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }

                binding.tvNeedVideo.id -> {
                    target = Intent(
                        context, LookFilmActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }

                binding.tvDisclaimer.id -> {
                    target = Intent(
                        context, DisclaimerActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }

                binding.tvCollection.id -> {
                    target = Intent(
                        context, MeCollectionActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }

                // The tvHistory entry and the tvMoreHistory link below both open
                // WatchHistoryActivity.
                binding.tvHistory.id -> {
                    target = Intent(
                        context, WatchHistoryActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }

                binding.tvSetting.id -> {
                    target = Intent(
                        context, SettingActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }

                // Sharing runs in a coroutine tied to the view lifecycle, and this branch does not
                // start an activity.
                binding.tvInvitation.id -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        shareCurrentApk(mContext)
                    }
                }

                binding.tvMoreHistory.id -> {
                    target = Intent(
                        context, WatchHistoryActivity::class.java
                    ).putExtras(bundleOf())
                    startActivity(target)
                    return
                }
            }
        }
    }
}
