/*
 * Tests the Home and Category tabs of MainActivity against the server from FilmServerRule. Before
 * each test the network is marked validated and a user signs in, so the screens load real
 * responses. openMainTab gives the activity and the fragment of a bottom-bar tab. homePage() then
 * waits until Home's first OneFragment has its view, hot-recommend rows and banner data. The tests
 * check tab labels, header clicks, banner and section counts, clicks that start SearchActivity,
 * pull-to-refresh, and the task banner switching the bottom bar. They also check category paging,
 * type filtering, and that the data survives a trip to the background.
 */
package com.dorvofen.xytx.film

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.home.HomeFragment
import com.dorvofen.xytx.film.home.fragment.OneFragment
import com.dorvofen.xytx.film.home.vm.OneVM
import com.dorvofen.xytx.film.search.SearchActivity
import com.dorvofen.xytx.film.widget.banner.BannerViewPager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import filmstub.FilmServerRule
import filmstub.openMainTab
import filmstub.rowShown
import filmstub.runUntil
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Home (tabs, header, per-tab page) and Category browsing, opened from MainActivity's bottom bar, against the
 * server stand-in (default catalogue: 4 movies, so the category's first page of 12 is already the last).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class BrowseScreensTest {
    @get:Rule
    val server = FilmServerRule()

    @Before
    fun setUp() {
        setNetworkValidated()
        // Signs in under a fixed name so every test starts with a user and token in place.
        signIn(server.server(), "browse-test")
    }

    /**
     * The cast to V is unchecked, so a wrong type fails only where the caller uses the view;
     * requireView() throws if the fragment has no view yet.
     */
    private fun <V : View> Fragment.find(id: Int): V = requireView().findViewById(id)

    /**
     * 0 when no adapter is set yet, so the waits below can poll before the list is wired.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /**
     * Tab 0 of the bottom bar; the cast throws if that tab does not hold a HomeFragment.
     */
    private fun home() = openMainTab(0).second as HomeFragment

    private fun homePage(home: HomeFragment = home()): Pair<HomeFragment, OneFragment> {
        // Child pages attach asynchronously, so the code waits for an OneFragment whose view
        // exists before picking the first one.
        waitFor(50) { home.childFragmentManager.fragments.any { it is OneFragment && it.view != null } }
        val page = home.childFragmentManager.fragments.filterIsInstance<OneFragment>().first()
        // Both the hot-recommend rows and the banner data must be present, so the callers can read
        // counts without waiting again.
        waitFor(50) { page.find<RecyclerView>(R.id.rv_hot_content).count() > 0 && page.find<BannerViewPager>(R.id.banner_view).data.isNotEmpty() }
        return home to page
    }

    @Test
    fun homeShowsTheServersTabs() {
        val tabs = home().find<TabLayout>(R.id.tabLayout)
        // The count is polled because the tabs fill in after the page has loaded.
        waitFor(50) { tabs.tabCount == 4 }
        assertEquals(listOf("精选", "电影", "电视剧", "综艺"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun headerSearchBoxOpensSearchAndGetTimeOpensTheUnlockPrompt() {
        val (activity, home) = openMainTab(0)
        // The clock starts at 0.1 s; a device's uptime is past the header's 0.5 s click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.find<View>(R.id.tv_search).performClick()
        // nextStartedActivity consumes the intent, so a later read sees only newer starts.
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // The header search passes "-1" as its keyword, while a film click below passes the film's
        // title and id.
        assertEquals("-1", search.getStringExtra("search_keywords"))
        home.find<View>(R.id.fl_get_time).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_tip_content).text.contains("40分钟"))
    }

    @Test
    fun pageShowsBannersAndSectionsAndAFilmClickOpensSearch() {
        val (home, page) = homePage()
        // Home tab "0": the four banner films and the task banner; hot holds the three best-rated films.
        assertEquals(5, page.find<BannerViewPager>(R.id.banner_view).data.size)
        assertEquals("热门推荐", page.find<TextView>(R.id.tv_hot_recommend).text.toString())
        assertEquals(3, page.find<RecyclerView>(R.id.rv_hot_content).count())
        // All four catalogue movies appear in the movie section, unlike the hot row's three.
        assertEquals(4, page.find<RecyclerView>(R.id.rv_movie_content).count())
        val movies = page.find<RecyclerView>(R.id.rv_movie_content)
        // Waiting until the first rows are shown means the items have been laid out, so the poster
        // height below is a real size.
        waitFor(50) { page.find<RecyclerView>(R.id.rv_guess_me_like_content).rowShown(0) && movies.rowShown(0) }
        assertTrue("a poster, not a dot", movies.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.siv_film_cover).height > 1)
        movies.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val search = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("银河快递员", search.getStringExtra("search_keywords"))
        assertEquals("102", search.getStringExtra("film_id"))
    }

    @Test
    fun pullToRefreshReloadsThePage() {
        val (_, page) = homePage()
        // ViewModelProvider scoped to the fragment returns the same OneVM instance the page uses,
        // so its films value reflects the page's loads.
        val vm = ViewModelProvider(page)[OneVM::class.java]
        val first = vm.films.value!!.time
        // autoRefresh starts a refresh as a pull would; a changed time stamp proves a new response
        // arrived.
        page.find<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitFor(50) { vm.films.value!!.time != first }
    }

    @Test
    fun taskBannerClickSwitchesToTheTaskTab() {
        val (main, home) = openMainTab(0)
        val (_, page) = homePage(home as HomeFragment)
        val banner = page.find<BannerViewPager>(R.id.banner_view)
        // Picks the banner entry that links to "/page/100"; if none matched, the index would be -1
        // and the lookups below would fail.
        val index = banner.data.indexOfFirst { (it as HomeBannerEntity).jumpLink == "/page/100" }
        // The view pager is the banner's first child, and ViewPager2's own first child is the
        // RecyclerView holding the pages.
        val pager = banner.getChildAt(0) as ViewPager2
        // Without smooth scrolling the pager jumps straight to the item, so its holder gets bound
        // without an animation to run out.
        pager.setCurrentItem(index, false)
        waitFor(50) { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Position 2 of the bottom bar is the task tab, as MainScreenTest's "task_free" fragment
        // also shows.
        waitFor(50) { main.binding.bottomBarView.currentPosition == 2 }
    }

    @Test
    fun categoryShowsChannelsEndsPagingOnAShortPageAndAFilterReplacesTheGrid() {
        // The controller is kept so the test can later drive the activity through the background
        // and back.
        val main = Robolectric.buildActivity(MainActivity::class.java)
        val category = openMainTab(1, main).second
        val tabs = category.find<TabLayout>(R.id.tab_category)
        val grid = category.find<RecyclerView>(R.id.rv_content_video)
        val refresh = category.find<SmartRefreshLayout>(R.id.refreshLayout)
        // rowShown(3) waits for the fourth film to be laid out, not just counted.
        waitFor(50) { tabs.tabCount == 3 && grid.count() == 4 && grid.rowShown(3) }
        assertEquals(listOf("电影", "电视剧", "综艺"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // 4 films < 12: the first page is the last, so there is nothing more to load.
        assertFalse(refresh.autoLoadMore())
        // The type row starts with "全部"; "喜剧" (id 12) narrows the movies to two, replacing the grid.
        val types = category.find<RecyclerView>(R.id.rv_type)
        // Position 0 of the type row is the all-types entry; the test clicks position 2 once its
        // holder is bound.
        waitFor(50) { types.findViewHolderForAdapterPosition(2) != null }
        assertEquals("喜剧", (types.findViewHolderForAdapterPosition(2)!!.itemView as TextView).text.toString())
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor(50) { grid.count() == 2 }
        // The TV tab's three films stay when the app comes back to the front and the channels come again.
        tabs.getTabAt(1)!!.select()
        waitFor(50) { grid.count() == 3 }
        // Pause, stop, restart, start and resume is the sequence for leaving the app and returning
        // to it.
        main.pause().stop().restart().start().resume()
        // assertFalse means that during the whole wait neither the grid count nor the tab count
        // changed away from 3.
        assertFalse(runUntil(50) { grid.count() != 3 || tabs.tabCount != 3 })
    }
}
