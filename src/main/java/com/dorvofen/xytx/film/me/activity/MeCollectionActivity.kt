/*
 * Shows the signed-in user's favourite films as a vertical, paged list with pull-to-refresh and
 * load-more, and opens the player for a chosen entry. Refresh and load-more both call
 * loadCollection, which takes the page number and page size from pageHelper and asks the view
 * model for that page. Results come back through favoriteFilmsFlow and are handed to pageHelper.
 * On a refresh, the result also decides between the list and an empty view. Failures replace the
 * screen with an error image and message.
 */
package com.dorvofen.xytx.film.me.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGlobals
import app.film.adapter.CollectionAdapter
import app.refresh.RefreshListener
import app.refresh.RefreshLoadController
import app.util2.Logger
import app.util2.ResultState
import com.dorvofen.xytx.film.DrawableIds
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.bean.CollectionEntity
import com.dorvofen.xytx.film.databinding.ActivityMeCollectionBinding
import com.dorvofen.xytx.film.me.vm.OtherShareVM
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.dorvofen.xytx.film.widget.VerticalPaddingDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class MeCollectionActivity : Hilt_MeCollectionActivity<OtherShareVM, ActivityMeCollectionBinding>(){

    private val viewModel: OtherShareVM by viewModels()

    override fun provideViewModel() = viewModel


    private val collectionAdapter: CollectionAdapter by lazy {
        CollectionAdapter(context)
    }

    /**
     * Lazy, so it is built on first use from the binding's refresh layout; its page and pageSize
     * are what each request sends.
     */
    private val pageHelper: RefreshLoadController by lazy {
        RefreshLoadController(collectionAdapter, binding.refreshLayout)
    }

    override fun onContextAttached() {
        super.onContextAttached()
        setNeedTitleBar(true)

        loadingState = true
    }

    override fun initView(savedInstanceState: Bundle?) {

        setTitle2("我的收藏")

        binding.rvVideo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvVideo.addItemDecoration(
            VerticalPaddingDecoration(
                context,
                10,
                30,
                10,
            )
        )
        binding.rvVideo.adapter = collectionAdapter
        // A row tap and a tap on the tv_go_player child both open the player with the same three
        // extras, so a change to the extra keys must be made in both handlers.
        collectionAdapter.setOnItemClickListener { _, view, position ->
            if (ClickDebouncer.isClickAllowed(view.id)) {
                val data = collectionAdapter.getItem(position) as CollectionEntity
                startActivity(
                    Intent(this, PlayerVideoActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "film_html_link" to data.targetUrl.toString(),
                                "film_name" to data.targetTitle.toString(),
                                "film_site_id" to data.sourceId.toString(),
                            )
                        )
                )
            }

        }
        // This handler checks the debouncer with the fixed child id, while the row handler passes
        // the id of the clicked view.
        collectionAdapter.addOnItemChildClickListener(ViewIds.tv_go_player) { _, _, position ->

            if (ClickDebouncer.isClickAllowed(ViewIds.tv_go_player)) {
                val data = collectionAdapter.getItem(position) as CollectionEntity
                startActivity(
                    Intent(this, PlayerVideoActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "film_html_link" to data.targetUrl.toString(),
                                "film_name" to data.targetTitle.toString(),
                                "film_site_id" to data.sourceId.toString(),
                            )
                        )
                )
            }

        }
        pageHelper.setListener(object : RefreshListener {
            override fun onRefresh() {
                loadCollection()
            }

            override fun onLoadMore() {
                loadCollection()
            }
        })

        // Every emission goes to pageHelper first, even a null list. Then, for example, a refresh
        // that returns zero items shows the empty image, while an empty load-more page leaves the
        // current list and state untouched.
        viewModel.favoriteFilmsFlow.collectLastWithLifecycle(lifecycle) {
            val data = it.data
            pageHelper.setData(data)

            // Only a refreshed first page decides between the list and the empty view
            if (pageHelper.isRefreshing) {
                if (data != null && data.size > 0) {
                    Logger.instance.debug("testList", "testList2")
                    hideLoading()
                } else {
                    showEmptyWithImage("没有收藏影片",DrawableIds.ic_not_data)
                }
            }
        }

    }

    /**
     * The first request for the opening page, made through the same path as refresh and load-more.
     */
    override fun initData() {
        loadCollection()
    }

    override fun onError(event: ResultState.Failure) {
        super.onError(event)
        // Runs after the base handling and shows the failure message with the network-error image.
        showEmptyState(event.message.toString(), DrawableIds.ic_net_exception)
    }

    private fun loadCollection() {
        val userInfo = AppGlobals.app.userInfo
        // With no signed-in user no request is sent, so this call produces no emission on the
        // flow.
        if (userInfo != null) {
            viewModel.loadFavoriteFilms(
                userInfo.userId,
                pageHelper.page,
                pageHelper.pageSize,
            )
        }
    }
}
