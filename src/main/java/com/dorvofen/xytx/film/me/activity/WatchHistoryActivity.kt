/*
 * Shows the signed-in user's watch history as a paged vertical list and opens the player for a
 * chosen entry. initView sets up the list, the RefreshLoadController and a lifecycle-bound
 * collector of viewModel.watchHistoryFlow. initData then asks for the first page through
 * loadHistory, which passes the controller's current page and page size to OtherShareVM. Each
 * emitted result goes to refreshHelper.setData, and during a refresh it also decides between
 * hiding the loading view and showing the empty state. A row tap and a play-button tap build the
 * same extras for PlayerVideoActivity.
 */
package com.dorvofen.xytx.film.me.activity

import app.film.adapter.WatchHistoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.bean.UserInfo
import com.dorvofen.xytx.film.bean.WatchHistoryEntity
import com.dorvofen.xytx.film.databinding.ActivityMeCollectionBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.dorvofen.xytx.film.widget.VerticalPaddingDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.di.AppGlobals
import org.dradanix.ioliya.base.core.BaseActivity
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle
import recycler.BaseAdapter
import app.refresh.RefreshListener
import app.refresh.RefreshLoadController
import app.util2.Logger
import app.util2.ResultState

@AndroidEntryPoint
class WatchHistoryActivity : Hilt_WatchHistoryActivity<OtherShareVM, ActivityMeCollectionBinding>() {
    /**
     * Lazy, so binding is not touched before initView runs; it also refers to adapter, which is
     * lazy too, so the declaration order does not matter.
     */
    private val refreshHelper by lazy { RefreshLoadController(adapter,binding.refreshLayout) }
    private val adapter: WatchHistoryAdapter by lazy { WatchHistoryAdapter(context) }
    private val viewModel: OtherShareVM by viewModels<OtherShareVM>()
    override fun provideViewModel() = viewModel
    override fun onContextAttached() {
        super.onContextAttached()
        needTitleBar = true
        loadingState = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleTx = "观看历史"
        showLoading()
        binding.rvVideo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvVideo.addItemDecoration(VerticalPaddingDecoration(context,10,30,10))
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position)  }
        adapter.addOnItemChildClickListener(ViewIds.tv_go_player) { adapter, view, position ->
            onPlayClick(adapter, view, position)
        }
        binding.rvVideo.adapter = adapter

        // Refresh and load-more both call loadHistory; the only difference is the page that
        // refreshHelper.page holds at the moment of the call.
        refreshHelper.setListener(object : RefreshListener {
            override fun onRefresh() {
                loadHistory()
            }
            override fun onLoadMore() {
                loadHistory()
            }
        })

        // 监听历史记录数据
        collectLastWithLifecycle(viewModel.watchHistoryFlow,lifecycle) { historyData ->
            val data = historyData.data
            // Data is handed over even when it is null. The loading or empty decision below is
            // made only while refreshing, so an empty load-more page leaves the screen as it is.
            refreshHelper.setData(data)
            if (refreshHelper.isRefreshing) {
                if (data != null && data.isNotEmpty()) {
                    Logger.e("testList","testList2")
                    hideLoading()
                } else {
                    showEmptyWithImage("没有观看历史", DrawableIds.ic_not_data)

                }
            }
        }
    }

    private fun onItemClick(
        adapter: BaseAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Debounces on the tapped view's own id.
        if (ClickDebouncer.isClickAllowed(view.id)){
            // Reads from the activity's adapter field, not the lambda parameter; the cast throws
            // if the item is not a WatchHistoryEntity. A null field becomes the text "null"
            // through toString.
            val entity = this.adapter.getItem(position) as WatchHistoryEntity
            val intent = Intent(this@WatchHistoryActivity, PlayerVideoActivity::class.java)
                .putExtras(bundleOf(
                    "film_html_link" to entity.videoUrl.toString(),
                    "film_name" to entity.videoTitle.toString(),
                    "film_site_id" to entity.sourceId.toString()
                ))
            startActivity(intent)
        }
    }
    private fun onPlayClick(
        adapter: BaseAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Uses the fixed id tv_go_player as the debounce key, so quick play taps on different rows
        // share one key.
        if (ClickDebouncer.isClickAllowed(ViewIds.tv_go_player)){
            val entity = this.adapter.getItem(position) as WatchHistoryEntity
            val intent = Intent(this@WatchHistoryActivity, PlayerVideoActivity::class.java)
                .putExtras(bundleOf(
                    "film_html_link" to entity.videoUrl.toString(),
                    "film_name" to entity.videoTitle.toString(),
                    "film_site_id" to entity.sourceId.toString()
                ))
            startActivity(intent)
        }
    }
    override fun initData() {
        loadHistory()
    }
    override fun onError(event: ResultState.Failure) {
        super.onError(event)
        // A null message is shown as the text "null".
        showEmptyState(event.message.toString(), DrawableIds.ic_net_exception)
    }
    private fun loadHistory() {
        val info: UserInfo? = AppGlobals.app.userInfo
        // With no signed-in user no request is made, so the loading view shown in initView stays
        // on screen.
        if (info != null) viewModel.loadWatchHistory(info.userId,refreshHelper.page, refreshHelper.pageSize)
    }
}
