/*
 * Connects a SmartRefreshLayout's pull-down refresh and pull-up load-more gestures to a list
 * adapter and a RefreshListener, and tracks the page and whether the pending load is a refresh. A
 * gesture sets that mode and page and calls the listener, which fetches data and passes it back
 * through setData or setListData. Those methods replace or append the adapter's items and stop the
 * spinner, and they compare the batch size with pageSize to decide whether load-more stays
 * available. Call setListener first, because both gesture handlers do nothing while no listener is
 * set.
 */
package app.refresh

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter4.BaseQuickAdapter

import app.util2.Logger


class RefreshLoadController(
    private val adapter: BaseQuickAdapter<*, *>,
    private val refreshLayout: SmartRefreshLayout?,
    val pageSize: Int = 10
) : OnRefreshListener, OnLoadMoreListener {

    var page = 1
    /**
     * Starts true, so data delivered before any gesture replaces the list as a refresh would; only
     * onLoadMore sets it false.
     */
    var refreshing: Boolean = true
        private set

    val isRefreshing: Boolean get() = refreshing

    /** The adapter's list calls take its own item type, whatever the caller's T. */
    @Suppress("UNCHECKED_CAST")
    private val listAdapter get() = adapter as BaseQuickAdapter<Any, *>

    private var listener: RefreshListener? = null

    /**
     * The zero finish delay and Translate style apply only to a ClassicsFooter. Load-more fires
     * only on an explicit pull-up, even when the list doesn't fill the screen, and this controller
     * receives both gestures.
     */
    init {
        refreshLayout?.run {
            val refreshFooter = this.refreshFooter

            refreshFooter?.run {
                if (this is ClassicsFooter) {
                    this.setFinishDuration(0)
                    this.setSpinnerStyle(SpinnerStyle.Translate)
                }
            }

            setEnableAutoLoadMore(false)
            setOnRefreshListener(this@RefreshLoadController)
            setOnLoadMoreListener(this@RefreshLoadController)
            setEnableLoadMoreWhenContentNotFull(true)
        }
    }

    /**
     * Stops any running load-more animation and keeps pull-up off until a full page turns it back
     * on in setData or setListData.
     */
    fun resetLoadState() {
        refreshLayout?.finishLoadMore()
        refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Load-more is disabled during a refresh so the two can't overlap, and page goes back to 1
     * before the listener fetches.
     */
    override fun onRefresh(layout: RefreshLayout) {
        listener?.run {
            refreshLayout?.setEnableLoadMore(false)
            refreshing = true
            page = 1
            this.onRefresh()
        }
    }

    /**
     * Non-empty data replaces the list after a refresh or is appended after a load-more. With
     * pageSize 10, a refresh of 7 items leaves load-more off, a load-more of 10 keeps it on, and a
     * load-more of 4 marks no more data. Empty or null data only stops the refresh spinner,
     * keeping the old list, or marks no more data after a load-more. The refreshing flag is not
     * changed here, so it stays false after a load-more until the next onRefresh.
     */
    fun setData(d: List<Any>?) {
        if (d != null && d.size > 0) {
            Logger.error("isRefresh", refreshing.toString())
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "1")
                    listAdapter.submitList(d)
                    refreshLayout?.finishRefresh()
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "2")
                        refreshLayout?.setEnableLoadMore(false)
                    } else {
                        Logger.error("setRefreshData", "3")
                        refreshLayout?.setEnableLoadMore(true)
                    }
                }
                else -> {
                    listAdapter.addAll(d)
                    Logger.error("setRefreshData", "4")
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "5")
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        Logger.error("setRefreshData", "6")
                        refreshLayout?.finishLoadMore()
                    }

                    refreshLayout?.setEnableRefresh(true)
                }
            }

        } else {
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "7")
                    refreshLayout?.finishRefresh()
                }
                else -> {
                    Logger.error("setRefreshData", "8")
                    refreshLayout?.setEnableRefresh(true)
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }

    }

    /**
     * Refresh is disabled during a load-more, and page is incremented before the listener runs, so
     * it already names the page to fetch; for example, 1 becomes 2.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        listener?.run {
            refreshLayout?.setEnableRefresh(false)
            refreshing = false
            page++
            this.onLoadMore()
        }
    }

    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }

    fun finishRefresh() {
        refreshLayout?.finishRefresh()
    }

    fun finishLoadMore() {
        refreshLayout?.finishLoadMore()
    }

    /**
     * Branches the same way as setData, except that an empty refresh also clears the list through
     * submitList(null). Afterwards refreshing is true on every path, so the next batch counts as a
     * refresh unless onLoadMore runs again.
     */
    fun setListData(d: List<Any>?) {
        if (d != null && d.size > 0) {
            Logger.error("isRefresh", refreshing.toString())
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "1")
                    listAdapter.submitList(d)
                    refreshLayout?.finishRefresh()
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "2")
                        refreshLayout?.setEnableLoadMore(false)
                    } else {
                        Logger.error("setRefreshData", "3")
                        refreshLayout?.setEnableLoadMore(true)
                    }
                }
                else -> {
                    listAdapter.addAll(d)
                    Logger.error("setRefreshData", "4")
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "5")
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        Logger.error("setRefreshData", "6")
                        refreshLayout?.finishLoadMore()
                    }

                    refreshLayout?.setEnableRefresh(true)
                }
            }


            refreshing = true
        } else {
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "7")
                    refreshLayout?.finishRefresh()
                    listAdapter.submitList(null)
                }
                else -> {
                    Logger.error("setRefreshData", "8")
                    refreshLayout?.setEnableRefresh(true)
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                    refreshing = true
                }
            }
        }
    }
}
