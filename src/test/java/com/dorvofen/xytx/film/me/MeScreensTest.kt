/*
 * Robolectric tests that sign a new user in against the FilmServerRule server before each test,
 * then drive the Me tab and the screens it opens by clicking, and check what those screens show,
 * start or store on the server. The rule is a class rule, so one server serves every test in the
 * class. For that reason, server counts are read before an action and compared after it, and never
 * assumed to start at zero. Setup runs in a fixed order: mark the network validated, fetch the
 * API, sign in, save the returned user to AppGlobals, then idle the main looper, so every screen
 * opens with a user already in place. Helpers post JSON bodies straight to FilmApi to seed history
 * and collections, read texts out of view trees for toasts and empty states, and build fully
 * set-up activities.
 */
package com.dorvofen.xytx.film.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGlobals
import app.di.FilmApi
import app.json.ApiClient
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.me.activity.AboutUsActivity
import com.dorvofen.xytx.film.me.activity.DisclaimerActivity
import com.dorvofen.xytx.film.me.activity.FeedbackActivity
import com.dorvofen.xytx.film.me.activity.LookFilmActivity
import com.dorvofen.xytx.film.me.activity.MeCollectionActivity
import com.dorvofen.xytx.film.me.activity.SettingActivity
import com.dorvofen.xytx.film.me.activity.TeenageModeActivity
import com.dorvofen.xytx.film.me.activity.WatchHistoryActivity
import com.dorvofen.xytx.film.player.PlayerVideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.skydoves.powerspinner.PowerSpinnerView
import filmstub.FilmServerRule
import filmstub.openMainTab
import filmstub.rowShown
import filmstub.setNetworkValidated
import filmstub.signIn
import filmstub.waitFor
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Me tab and its screens against the server stand-in, signed in as a fresh user per test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class MeScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = FilmServerRule()
    }

    /**
     * Taken from the shared ApiClient instance. Used to read the signed-in user and to seed server
     * data without going through any screen.
     */
    private lateinit var api: FilmApi
    private lateinit var userId: String

    /**
     * Serialises the pairs to a JSON object with Gson and wraps it as an application/json request
     * body. For example, body("flag" to "1") sends {"flag":"1"}.
     */
    private fun body(vararg pairs: Pair<String, Any>) =
        com.google.gson.Gson().toJson(mapOf(*pairs)).toRequestBody("application/json".toMediaType())

    @Before
    fun signIn() {
        setNetworkValidated()
        api = ApiClient.instance.getService<FilmApi>(FilmApi::class.java)!!
        // This call has one argument, so it resolves to the imported filmstub.signIn and not to
        // this no-argument member.
        signIn(server.server())
        // getUserInfo is suspending, so it runs under runBlocking. If the response has no data,
        // the !! fails the setup before any test runs.
        val user = runBlocking { api.getUserInfo() }.data!!
        AppGlobals.app.saveUserInfo(user)
        userId = user.userId
        // Lets main-looper work queued by signing in and saving the user run before the test opens
        // a screen.
        idle(1)
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs every task that falls
     * due in that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Depth-first walk that returns the text of each TextView, EditText included, in child order.
     * A null view or any other view adds nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins the texts of the latest toast's view with ", ". Gives an empty string when there is no
     * toast or the toast has no view.
     */
    private fun lastToast() = texts(ShadowToast.getLatestToast()?.view).joinToString()

    private fun addHistory(title: String) = runBlocking {
        // Each record is at position 10 of 100 for source "1". The title also forms the videoUrl,
        // so different titles give different URLs.
        api.reportWatchHistory(body("userId" to userId, "sourceId" to "1", "videoTitle" to title, "imgUrl" to "",
            "videoUrl" to "https://site.example/$title", "playPosition" to "10", "playDuration" to "100"))
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. The
     * one-second idle then lets its first posted work run. A null intent gets Robolectric's
     * default intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle(1) }

    /**
     * Opens main tab index 3 and returns the host activity with the fragment's view. requireView
     * throws if the fragment has no view yet.
     */
    private fun meFragment(): Pair<Activity, View> = openMainTab(3).let { (main, me) -> main to me.requireView() }

    @Test
    fun meShowsTheUserAndTheRecentHistoryStrip() {
        // History is seeded before the tab opens, so the tab's first load already includes both
        // records.
        addHistory("流浪地球")
        addHistory("星港追击")
        val (_, view) = meFragment()
        waitFor(what = "nickname") { view.findViewById<TextView>(ViewIds.tv_username).text == AppGlobals.app.userInfo!!.nickname }
        // rowShown(1) needs a second row on screen, which exists only when both seeded records are
        // listed.
        waitFor(what = "two films side by side in the strip") { view.findViewById<RecyclerView>(ViewIds.rv_history).rowShown(1) }
    }

    @Test
    fun eachScreenOpensFromItsMeRowIncludingMoreHistory() {
        val (host, view) = meFragment()
        mapOf(
            ViewIds.tv_feedback to FeedbackActivity::class.java, ViewIds.tv_history to WatchHistoryActivity::class.java,
            ViewIds.tv_need_video to LookFilmActivity::class.java, ViewIds.tv_disclaimer to DisclaimerActivity::class.java,
            ViewIds.tv_collection to MeCollectionActivity::class.java, ViewIds.tv_setting to SettingActivity::class.java,
            ViewIds.tv_more_history to WatchHistoryActivity::class.java,
        ).forEach { (id, cls) ->
            view.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns. Each loop pass therefore sees
            // only the start caused by its own click, and a click that starts nothing fails at
            // component!!.
            val started = shadowOf(host).nextStartedActivity
            assertEquals(cls.name, started.component!!.className)
            // The activity is opened with the captured intent so it gets exactly the extras the
            // row sent. Not finishing means it did not close itself while being set up.
            assertFalse(cls.simpleName, open(cls, started).isFinishing)
        }
    }

    @Test
    fun settingsShowsTheCacheSizeAndClearingEmptiesIt() {
        // A 2048-byte file in the cache directory, so the size text has a non-zero value to show.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "probe.bin").apply { writeBytes(ByteArray(2048)) }
        val settings = open(SettingActivity::class.java)
        val size = settings.findViewById<TextView>(ViewIds.tv_cache_text)
        // "0K" is the text shown for an empty cache, so waiting for anything else waits for the
        // measured size.
        waitFor(what = "size shown") { size.text.isNotEmpty() && size.text != "0K" }
        // Opening settings must only measure the cache, not delete from it.
        assertTrue("open does not clear", file.exists())
        settings.findViewById<View>(ViewIds.tv_clear_cache).performClick()
        waitFor(what = "cleared") { size.text == "0K" }
        assertFalse(file.exists())
        assertEquals("清理完毕!", lastToast())
        // The idle lets the first toast pass before the second click, which finds the cache
        // already empty and shows a different message.
        idle(1)
        settings.findViewById<View>(ViewIds.tv_clear_cache).performClick()
        assertEquals("暂无缓存", lastToast())
    }

    @Test
    fun aboutOpensFromSettingsAfterTenRewardedTaps() {
        val settings = open(SettingActivity::class.java)
        // None of the first ten taps may start AboutUsActivity. Each tap is followed by five
        // seconds of idle time.
        repeat(10) {
            settings.findViewById<View>(ViewIds.tv_about_me).performClick()
            idle(5)
            // With nothing started, the safe calls give null, which differs from the class name,
            // so the assertion holds.
            assertTrue(shadowOf(settings).nextStartedActivity?.component?.className != AboutUsActivity::class.java.name)
        }
        // The eleventh tap is the one that must start AboutUsActivity.
        settings.findViewById<View>(ViewIds.tv_about_me).performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, started.component!!.className)
        val about = open(AboutUsActivity::class.java, started)
        assertEquals("当前版本:1.0.1", about.findViewById<TextView>(ViewIds.tv_app_version).text.toString())
    }

    @Test
    fun feedbackRefusesEmptyContentThenReachesTheServer() {
        val feedback = open(FeedbackActivity::class.java)
        // The count of kept feedback before any submit, because the shared server may already hold
        // some from other tests.
        val before = server.server().kept("feedback")
        feedback.findViewById<View>(ViewIds.tv_submit_feedback).performClick()
        assertEquals("请详细叙述您所要反馈的问题!", lastToast())
        // An empty submit shows the toast and sends nothing, so the count is unchanged.
        assertEquals(before, server.server().kept("feedback"))
        feedback.findViewById<EditText>(ViewIds.et_suggestion_content).setText("片源太少")
        // The idle lets work queued by the text change run before the next submit.
        idle(1)
        feedback.findViewById<View>(ViewIds.tv_submit_feedback).performClick()
        waitFor(what = "feedback kept") { server.server().kept("feedback") == before + 1 }
    }

    @Test
    fun complaintFromTheDisclaimerReachesTheServer() {
        val disclaimer = open(DisclaimerActivity::class.java)
        val before = server.server().kept("complaint")
        disclaimer.findViewById<View>(ViewIds.tv_complaint).performClick()
        // The complaint click shows a dialog. The input field and confirm button are looked up on
        // that dialog, not on the activity.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(ViewIds.btnConfirm).performClick()
        assertEquals("请详细叙述您所要投诉的内容!", lastToast())
        dialog.findViewById<EditText>(ViewIds.et_suggestion_content).setText("侵权内容")
        dialog.findViewById<View>(ViewIds.btnConfirm).performClick()
        waitFor(what = "complaint kept") { server.server().kept("complaint") == before + 1 }
    }

    @Test
    fun filmRequestIsSentOnlyAfterTheReward() {
        val look = open(LookFilmActivity::class.java)
        val spinner = look.findViewById<PowerSpinnerView>(ViewIds.spinnerView)
        // Categories load asynchronously, and the spinner's adapter stays empty until they arrive.
        waitFor(what = "categories") { spinner.getSpinnerAdapter<Any>().getItemCount() > 0 }
        look.findViewById<EditText>(ViewIds.et_film_name).setText("流浪地球")
        look.findViewById<View>(ViewIds.tv_submit_film_info).performClick()
        // A film name alone is refused until a category is selected.
        assertEquals("请选择影片类型!", lastToast())
        // Index 1 picks the second category in the loaded list.
        spinner.selectItemByIndex(1)
        idle(1)
        val before = server.server().kept("video-request")
        look.findViewById<View>(ViewIds.tv_submit_film_info).performClick()
        // Submitting with a name and a category shows a dialog. Nothing may reach the server until
        // its tv_look_ad is clicked.
        val dialog = ShadowDialog.getLatestDialog()
        idle(1)
        assertEquals("nothing sent before the reward", before, server.server().kept("video-request"))
        dialog.findViewById<View>(ViewIds.tv_look_ad).performClick()
        // Five seconds of idle time after the ad click, before polling the server count.
        idle(5)
        waitFor(what = "request kept") { server.server().kept("video-request") == before + 1 }
    }

    @Test
    fun collectionShowsTheEmptyStateThenPagesOfTen() {
        val empty = open(MeCollectionActivity::class.java)
        // A user with no collections sees the empty-state text somewhere in the window's view
        // tree.
        waitFor(what = "empty state") { texts(empty.window.decorView).contains("没有收藏影片") }
        // Twelve films, numbered 0 to 11 in title and URL, each posted with flag "1". That is one
        // more than a page of ten.
        repeat(12) {
            runBlocking {
                api.collectionFilm(body("userId" to userId, "sourceId" to "1", "targetTitle" to "影片$it", "imgUrl" to "",
                    "targetUrl" to "https://site.example/$it", "flag" to "1"))
            }
        }
        // A new activity is opened so that its first load sees all twelve items.
        val collection = open(MeCollectionActivity::class.java)
        val list = collection.findViewById<RecyclerView>(ViewIds.rv_video)
        // The first page holds 10 of the 12 items.
        waitFor(what = "first page") { list.adapter!!.itemCount == 10 && list.rowShown(0) }
        // autoLoadMore returns true when it starts loading. The second page then adds the
        // remaining 2, for 12 in total.
        assertTrue(collection.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).autoLoadMore())
        waitFor(what = "second page") { list.adapter!!.itemCount == 12 }
    }

    @Test
    fun watchHistoryListsTheServerHistoryAndOpensThePlayer() {
        val empty = open(WatchHistoryActivity::class.java)
        // Before any report, the new user's history shows the empty-state text.
        waitFor(what = "empty state") { texts(empty.window.decorView).contains("没有观看历史") }
        addHistory("第一部")
        addHistory("第二部")
        val history = open(WatchHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(ViewIds.rv_video)
        waitFor(what = "history rows") { list.adapter!!.itemCount == 2 && list.rowShown(1) }
        // Row 0 is the later report, so the player should receive the film named by the second
        // addHistory call.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(history).nextStartedActivity
        assertEquals(PlayerVideoActivity::class.java.name, started.component!!.className)
        // The tapped row's title is passed to the player in the film_name extra.
        assertEquals("第二部", started.getStringExtra("film_name"))
    }

    @Test
    fun inviteSharesTheApkThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        // A temporary file with known contents stands as the installed APK.
        val apk = File.createTempFile("base", ".apk").apply { writeText("apk") }
        // sourceDir is set on both the application's and the host activity's ApplicationInfo, so
        // the share finds the file whichever of the two it reads.
        app.applicationInfo.sourceDir = apk.path
        val (host, view) = meFragment()
        host.applicationInfo.sourceDir = apk.path
        view.findViewById<View>(ViewIds.tv_invitation).performClick()
        var chooser: Intent? = null
        // nextStartedActivity consumes its intent. The elvis keeps the first non-null intent, so a
        // later poll cannot overwrite it with null.
        waitFor(what = "chooser") { chooser = chooser ?: shadowOf(host).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The string-only getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // The Uri's authority must be the application id followed by ".fileprovider".
        assertEquals("${app.packageName}.fileprovider", uri!!.authority)
        // Exactly one file is in cache/apks, and its contents match the source APK.
        assertEquals("apk", File(app.cacheDir, "apks").listFiles()!!.single().readText())
    }

    @Test
    fun teenagePageIsDeclaredAndShowsItsPicture() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenageModeActivity::class.java)
        // A non-null resolve means the package manager knows the activity.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        // isShown is true only if the image and all its ancestors are visible in an attached
        // window.
        assertTrue(open(TeenageModeActivity::class.java, intent).findViewById<View>(ViewIds.iv_teenager).isShown)
    }
}
