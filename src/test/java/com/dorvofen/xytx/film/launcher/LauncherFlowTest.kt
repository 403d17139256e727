/*
 * Tests the launch flow the way users start it. It covers the launcher's first-launch consent
 * dialog and the move on to FrontMatterActivity or MainActivity, and it checks that the wall
 * advances per reward and ends. It also opens the privacy link into WebAgreementActivity and
 * checks that a failed load shows its error page. A single server serves the whole class, so
 * @Before resets its riskFlag together with the stored launch and wall keys. next() advances the
 * main looper in 100 ms steps with real sleeps until the given activity starts another, and
 * returns that intent.
 */
package com.dorvofen.xytx.film.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import app.util2.MmkvStore
import com.dorvofen.xytx.film.MainActivity
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.me.activity.WebAgreementActivity
import com.google.gson.Gson
import filmstub.FilmServerRule
import filmstub.setNetworkValidated
import filmstub.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Launcher, agreement page and front-matter wall (jobs 2-4), started as users start them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class LauncherFlowTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = FilmServerRule()
    }

    @Before
    fun onlineWithEmptyStore() {
        setNetworkValidated()
        // the app's store outlives each test's application: every test starts as a first launch with a fresh wall
        listOf("app_first_launcher", "front_ads_finish").forEach { MmkvStore.putInt(it, 0) }
        MmkvStore.putInt("front_ads_rounds", -1)
        MmkvStore.putString("front_ads_last_day", "")
        // riskFlagOneWipesTheAdIdsAndGoesStraightToMain sets this to 1; resetting it keeps the
        // other tests on the normal path.
        server.server().riskFlag = 0
    }

    /**
     * The launcher intent an icon tap would send; setup() runs create, start and resume.
     */
    private fun launch(): LauncherActivity = Robolectric.buildActivity(
        LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /** Runs the main looper (its clock too, for the ad stand-in's delays) until [a] starts the next activity. */
    private fun next(a: Activity): Intent {
        // The 15 s limit is wall-clock time, so background requests get real time to finish.
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(a).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return shadowOf(a).nextStartedActivity ?: throw AssertionError("nothing started from $a")
    }

    /**
     * The cast throws when no consent fragment is present, so call this only on a first launch.
     */
    private fun dialogOf(a: LauncherActivity) =
        (a.supportFragmentManager.findFragmentByTag("FirstLauncherDialog") as androidx.fragment.app.DialogFragment).requireView()

    @Test
    fun firstLaunchDialogExitFinishesEnterStoresConsentAndGoesOnToTheWall() {
        val refused = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a user taps later than the buttons' 500 ms debounce after boot
        dialogOf(refused).findViewById<TextView>(ViewIds.btn_exit).performClick()
        // Exit finishes the launcher and leaves the consent flag at 0, so the next launch asks
        // again.
        assertTrue(refused.isFinishing)
        assertEquals(0, MmkvStore.getInt("app_first_launcher", 0))

        val agreed = launch()
        // This test's looper clock has already advanced 1 s, so this click is also past the
        // debounce.
        dialogOf(agreed).findViewById<TextView>(ViewIds.btn_enter).performClick()
        assertEquals(1, MmkvStore.getInt("app_first_launcher", 0))
        // init -> info/advert/before -> splash stand-in -> the stand-in server's wall (3 ads, 2 rounds)
        assertEquals(FrontMatterActivity::class.java.name, next(agreed).component!!.className)
        assertTrue(MmkvStore.getString("APP_TOKEN", "")!!.isNotEmpty())
        // Both values come from the server's responses during launch.
        assertEquals("stub_app_1002", MmkvStore.getString("TAKU_APP_ID", ""))
        assertEquals(3, FrontMatterState.getAdsCount())
    }

    @Test
    fun returningLaunchShowsNoDialogAndGoesOn() {
        MmkvStore.putInt("app_first_launcher", 1)
        // With the consent flag at 1, this launch should skip the dialog and go straight to
        // MainActivity.
        FrontMatterState.fallbackFinishIfNeverInitialized()
        val launcher = launch()
        assertEquals(null, launcher.supportFragmentManager.findFragmentByTag("FirstLauncherDialog"))
        assertEquals(MainActivity::class.java.name, next(launcher).component!!.className)
    }

    @Test
    fun riskFlagOneWipesTheAdIdsAndGoesStraightToMain() {
        MmkvStore.putInt("app_first_launcher", 1)
        MmkvStore.putString("TAKU_APP_ID", "earlier")
        server.server().riskFlag = 1
        val launcher = launch()
        assertEquals(MainActivity::class.java.name, next(launcher).component!!.className)
        // The default "x" tells an empty stored value apart from a missing key: getting "" shows
        // the id was overwritten with an empty string.
        assertEquals("", MmkvStore.getString("TAKU_APP_ID", "x"))
        // No splash ad view was added to the container on this path.
        assertEquals(0, launcher.binding.splashAdContainer.childCount)
    }

    @Test
    fun wallAdvancesPerRewardAndFinishesItsLastRound() {
        FrontMatterState.applyRemoteConfig(2, 0, 1, listOf("a.png", "b.png"), Gson())
        val wall = Robolectric.buildActivity(FrontMatterActivity::class.java).setup().get()
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(ViewIds.tv_look_ad)
        // The label shows progress as watched/needed, starting at 0/2.
        assertEquals("0/2 观看", button.text.toString())
        button.performClick()
        // The label updates only after the reward completes, so the test waits for it before
        // checking that the wall is not finished.
        waitFor(100) { button.text.toString() == "1/2 观看" }
        assertEquals("1/2 观看", button.text.toString())
        assertTrue(!FrontMatterState.isFinished())
        button.performClick()
        // The second reward ends the last round: MainActivity starts, the wall counts as finished
        // and no rounds remain.
        assertEquals(MainActivity::class.java.name, next(wall).component!!.className)
        assertTrue(FrontMatterState.isFinished())
        assertEquals(0, FrontMatterState.getRounds())
    }

    @Test
    fun agreementLinkOpensItsPageAndAFailedLoadShowsTheErrorPage() {
        val launcher = launch()
        val tips = dialogOf(launcher).findViewById<TextView>(ViewIds.tv_privacy_tips)
        val text = tips.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)[1].onClick(tips) // the first privacy link
        val intent = shadowOf(launcher).nextStartedActivity
        // The extra value 1 selects the privacy page, whose title is checked next.
        assertEquals(1, intent.getIntExtra("app_agreement", 0))

        val page = Robolectric.buildActivity(WebAgreementActivity::class.java, intent).setup().get()
        assertEquals("隐私协议", page.titleBarBinding.actvCenterTitle.text.toString())
        val web = shadowOf(page.binding.webView)
        assertEquals("https://www.docs.example/privacy/app/policy.html", web.lastLoadedUrl)
        // onReceivedError needs a request; this minimal one is a main-frame GET for the page just
        // loaded, so the client treats it as a failure of the whole page.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(web.lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        }
        // Calls the client's callback directly, as WebView would after a host-lookup failure; the
        // page is expected to load its error HTML through loadDataWithBaseURL.
        web.webViewClient.onReceivedError(page.binding.webView, request, error)
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("页面加载失败"))
    }
}
