package app.refresh

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import LI1u4e28l.ILil_2

import app.util2.Logger

import u4e28L1l.iIu4e28LLL1_2
import u4e28L1l.lu4e28Li1LL

/**
 * Splits incoming pages into refresh or append paths using refreshing, and compares each page's
 * size with pageSize.
 */
class RefreshLoadController(
    private val adapter: IIi1II.lu4e28Li1LL,
    private val refreshLayout: SmartRefreshLayout?,
    val pageSize: Int = 10
) : iIu4e28LLL1_2, lu4e28Li1LL {

    /**
     * A one-based page counter, reset to 1 on refresh and incremented on load-more.
     */
    var page = 1
    /**
     * Starts true, so the first data set is treated as a refresh.
     */
    var refreshing: Boolean = true
        private set

    private var listener: RefreshListener? = null

    init {
        // With a null layout every layout call is skipped, but page and refreshing are still
        // tracked.
        refreshLayout?.run {
            val refreshFooter = this.refreshFooter

            refreshFooter?.run {
                if (this is ClassicsFooter) {
                    this.Ll丨1(0)
                    this.IL丨丨l(ILil_2.I丨L)
                }
            }

            LL1IL(false)
            // The controller passes itself because it implements the two interfaces whose
            // overrides below drive page and refreshing.
            l1IIi1丨(this@RefreshLoadController)
            llI(this@RefreshLoadController)
            lI丨II(true)
        }
    }

    fun resetLoadState() {
        refreshLayout?.Ll丨1()
        refreshLayout?.L11丨丨丨1(false)
    }

    override fun IL1Iii(layout: il1Lu4e28.iIu4e28LLL1_2) {
        // Without a listener, page and refreshing stay unchanged.
        listener?.run {
            refreshLayout?.L11丨丨丨1(false)
            refreshing = true
            // page is reset before onRefresh, so the listener reads 1.
            page = 1
            this.onRefresh()
        }
    }

    /**
     * setData never sets refreshing back to true, so after a load-more it stays false until the
     * refresh callback runs.
     */
    fun setData(d: List<Any>?) {
        if (d != null && d.size > 0) {
            Logger.error("isRefresh", refreshing.toString())
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "1")
                    adapter.llI(d)
                    refreshLayout?.ll丨L1ii()
                    // A short page marks the end; with pageSize 10, a page of 7 items takes this
                    // branch.
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "2")
                        refreshLayout?.L11丨丨丨1(false)
                    } else {
                        Logger.error("setRefreshData", "3")
                        refreshLayout?.L11丨丨丨1(true)
                    }
                }
                else -> {
                    adapter.丨il(d)
                    Logger.error("setRefreshData", "4")
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "5")
                        refreshLayout?.LlLI1()
                    } else {
                        Logger.error("setRefreshData", "6")
                        refreshLayout?.Ll丨1()
                    }

                    refreshLayout?.丨丨LLlI1(true)
                }
            }

        } else {
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "7")
                    refreshLayout?.ll丨L1ii()
                }
                else -> {
                    Logger.error("setRefreshData", "8")
                    refreshLayout?.丨丨LLlI1(true)
                    refreshLayout?.LlLI1()
                }
            }
        }

    }

    override fun ILil(layout: il1Lu4e28.iIu4e28LLL1_2) {
        listener?.run {
            refreshLayout?.丨丨LLlI1(false)
            refreshing = false
            // page is incremented before onLoadMore, so 1 becomes 2 when the listener runs.
            page++
            this.onLoadMore()
        }
    }

    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }

    fun finishRefresh() {
        refreshLayout?.ll丨L1ii()
    }

    fun finishLoadMore() {
        refreshLayout?.Ll丨1()
    }

    fun setListData(d: List<Any>?) {
        if (d != null && d.size > 0) {
            Logger.error("isRefresh", refreshing.toString())
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "1")
                    adapter.llI(d)
                    refreshLayout?.ll丨L1ii()
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "2")
                        refreshLayout?.L11丨丨丨1(false)
                    } else {
                        Logger.error("setRefreshData", "3")
                        refreshLayout?.L11丨丨丨1(true)
                    }
                }
                else -> {
                    adapter.丨il(d)
                    Logger.error("setRefreshData", "4")
                    if (d.size < pageSize) {
                        Logger.error("setRefreshData", "5")
                        refreshLayout?.LlLI1()
                    } else {
                        Logger.error("setRefreshData", "6")
                        refreshLayout?.Ll丨1()
                    }

                    refreshLayout?.丨丨LLlI1(true)
                }
            }


            // Unlike setData, refreshing is set back to true after each non-empty page, so a later
            // call without a callback counts as a refresh.
            refreshing = true
        } else {
            when {
                refreshing -> {
                    Logger.error("setRefreshData", "7")
                    refreshLayout?.ll丨L1ii()
                    // An empty refresh passes null to the same adapter call that receives refresh
                    // data.
                    adapter.llI(null)
                }
                else -> {
                    Logger.error("setRefreshData", "8")
                    refreshLayout?.丨丨LLlI1(true)
                    refreshLayout?.LlLI1()
                    refreshing = true
                }
            }
        }
    }
}
