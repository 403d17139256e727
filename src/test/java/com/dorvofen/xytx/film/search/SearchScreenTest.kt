/*
 * Drives SearchActivity under Robolectric against the FilmServerRule server, signed in with a
 * fixed device code before each test. Each test opens the activity through open with a keyword
 * intent. It then polls with waitFor, advancing the main looper 100 ms of clock per step, until
 * the result rows are laid out, and only then reads row text by view id. Clicks on the empty
 * state, the prompt button and a result row are checked through the intent extras that
 * Robolectric's activity shadow records for the next started activity.
 */
package com.dorvofen.xytx.film.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import filmstub.FilmServerRule
import filmstub.rowShown
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import org.dradanix.ioliya.base.databinding.LayoutCustomToastItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The search screen against the server stand-in (catalogue: source 1 "青柚影库" and source 2 "橙子资源";
 * 星港追击 is on both, 午夜列车 only on source 2).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class SearchScreenTest {
    /**
     * The rule's before step runs ahead of setUp, so the shared server is started or reset and its
     * address is set before signIn sends to it.
     */
    @get:Rule
    val rule = FilmServerRule()
    /**
     * A getter, not a stored value: the rule's server exists only after its before step, so a
     * value taken at construction would be null on the first test.
     */
    private val server get() = rule.server()

    @Before
    fun setUp() {
        setNetworkValidated()
        // signIn stores the returned token under APP_TOKEN before any activity is built.
        signIn(server, "search-test")
    }

    /**
     * filmId defaults to an empty extra; setup takes the activity through create, start and
     * resume, so its views exist on return, but results arrive later and callers must wait.
     */
    private fun open(keyword: String, filmId: String = ""): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("search_keywords", keyword).putExtra("film_id", filmId)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.results() = findViewById<RecyclerView>(R.id.rv_search_video)

    /**
     * Throws NullPointerException if row i has no view holder yet, so call it only after waitFor
     * has seen that row.
     */
    private fun SearchActivity.row(i: Int, id: Int): TextView =
        results().findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id)

    @Test
    fun keywordListsTheFirstSourcesFilms() {
        val activity = open("星港")
        // Requires exactly one row and that row shown, so the text checks below read a laid-out
        // view.
        waitFor(100) { activity.results().adapter!!.itemCount == 1 && activity.results().rowShown(0) }
        // Row 1 of the source list being shown means the second source reached the screen too.
        assertTrue("both sources on screen", activity.findViewById<RecyclerView>(R.id.rv_source).rowShown(1))
        assertEquals("星港追击", activity.row(0, R.id.tv_video_title).text.toString())
        assertEquals("青柚影库", activity.row(0, R.id.tv_video_sub_title).text.toString())
    }

    @Test
    fun emptyKeywordShowsTheToast() {
        val activity = open("-1")
        // Waits until both sources are loaded, so the search action runs on a settled screen.
        waitFor(100) { activity.findViewById<RecyclerView>(R.id.rv_source).adapter!!.itemCount == 2 }
        // Fires the keyboard's search action directly, leaving the field's text as it is.
        activity.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The toast uses a custom layout, so its text is read by binding the toast's view.
        assertEquals("请输入影片名称!", LayoutCustomToastItemBinding.bind(ShadowToast.getLatestToast().view!!).tvToastContent.text.toString())
    }

    @Test
    fun unknownKeywordShowsTheEmptyStateWhoseButtonsRequestTheFilmAndSwitchSourceThroughTheRewardAd() {
        val activity = open("午夜")
        waitFor(100) { activity.findViewById<View>(R.id.tv_switch_source)?.isShown == true }
        // "Request film" takes the keyword to the request page.
        activity.findViewById<View>(R.id.tv_empty_need_video)!!.performClick()
        // nextStartedActivity removes the intent it returns, so a later call sees only what
        // following clicks start.
        assertEquals("午夜", shadowOf(activity).nextStartedActivity.getStringExtra("search_words"))
        activity.findViewById<View>(R.id.tv_switch_source)!!.performClick()
        // Not VIP: the unlock prompt; its button plays the reward ad (stand-in) and the reward switches source.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_look_ad)!!.performClick()
        waitFor(100) { activity.results().adapter!!.itemCount == 1 && activity.results().rowShown(0) }
        assertEquals("午夜列车", activity.row(0, R.id.tv_video_title).text.toString())
        assertEquals("橙子资源", activity.row(0, R.id.tv_video_sub_title).text.toString())
    }

    @Test
    fun aResultOpensThePlayerWithItsExtras() {
        val activity = open("星港", "101")
        // Waits only for the view holder to exist, since a click needs just its item view.
        waitFor(100) { activity.results().findViewHolderForAdapterPosition(0) != null }
        activity.results().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The player intent is read only after this button, so the test expects the row click to
        // pass through the prompt first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_look_ad)!!.performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerVideoActivity::class.java.name, player.component!!.className)
        assertEquals(server.apiBase().removeSuffix("api/") + "site/1/film/101", player.getStringExtra("film_html_link"))
        assertEquals("101", player.getStringExtra("film_id"))
        assertEquals("星港追击", player.getStringExtra("film_name"))
        assertEquals("1", player.getStringExtra("film_site_id"))
    }
}
