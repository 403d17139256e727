/*
 * Drives RefreshLoadController with a HotAdapter and a SmartRefreshLayout, calling the layout
 * callbacks directly and checking the page number and the adapter's items after each setData.
 */
package app.refresh

import com.dorvofen.xytx.film.bean.FilmEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import film.home.adapter.HotAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A refresh page replaces the list, a load-more page is appended; page counts from 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefreshLoadControllerTest {

    @Test
    fun refreshReplacesAndLoadMoreAppends() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = HotAdapter(app)
        val layout = SmartRefreshLayout(app)
        val controller = RefreshLoadController(adapter, layout, pageSize = 2)
        // A no-op listener; the test checks the controller's state, not the callbacks.
        controller.setListener(object : RefreshListener {
            override fun onRefresh() {}
            override fun onLoadMore() {}
        })
        val a = FilmEntity("a"); val b = FilmEntity("b"); val c = FilmEntity("c"); val d = FilmEntity("d")

        controller.setData(mutableListOf(a, b)) // pages arrive as the ArrayLists the JSON converter builds
        // Load more moves the page from 1 to 2 before the next data arrives.
        controller.onLoadMore(layout)
        assertEquals(2, controller.page)
        controller.setData(mutableListOf(c))
        // The one-item page c is appended after a and b.
        assertEquals(listOf(a, b, c), adapter.items)

        // Refresh puts the page back to 1, and the next data replaces all three items with d
        // alone.
        controller.onRefresh(layout)
        assertEquals(1, controller.page)
        controller.setData(mutableListOf(d))
        assertEquals(listOf(d), adapter.items)
    }
}
