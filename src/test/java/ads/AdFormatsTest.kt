/*
 * Robolectric tests that drive each ad format through the app's screens while signed in to a test
 * server, checking what reaches the screens' callbacks and which ad reports the server keeps.
 * Setup signs in and stores one placement id per format in DeviceInfo2. reports waits for a report
 * count, then reads the kept fields sorted. ATSDK.failLoads is a static switch that one test turns
 * on and the After method turns off, so later tests see loads succeed.
 */
package ads

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.di.AppGlobals
import app.di.DeviceInfo2
import com.anythink.core.api.ATSDK
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.dorvofen.xytx.film.ViewIds
import com.dorvofen.xytx.film.app.XYFilmApp
import com.dorvofen.xytx.film.launcher.FrontMatterActivity
import com.dorvofen.xytx.film.launcher.FrontMatterState
import com.dorvofen.xytx.film.me.activity.AboutUsActivity
import com.dorvofen.xytx.film.me.activity.SettingActivity
import com.dorvofen.xytx.film.widget.ClickDebouncer
import com.google.gson.Gson
import filmstub.FilmServerRule
import filmstub.runUntil
import filmstub.setNetworkValidated
import filmstub.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Each format as the app's screens show it through BaseAdsActivity (its listeners, AdManager, ads/adapter, the SDK
 * stand-in), as a signed-in user of the server stand-in: what reaches the screen's callbacks, and which events
 * AdReporterImpl sends to report/advert ("adType:adBehavior:adScene:adSlotId").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XYFilmApp::class)
class AdFormatsTest {
    /**
     * The rule's server takes the sign-in and keeps the advert reports that reports reads back.
     */
    @get:Rule val server = FilmServerRule()

    @Before
    fun signIn() {
        ClickDebouncer.lastClickedId = -1 // a fresh process: each test's clock starts again near 0
        setNetworkValidated()
        signIn(server.server())
        // The placement ids, stored as StartVM stores the server's auth/advert answer.
        DeviceInfo2.setAndroidId("splash-1")
        // Each setter holds one format's placement id; the asserted reports pair each format with
        // the id stored here, for example banner with banner-1 and reward with reward-1.
        DeviceInfo2.setOaid("banner-1")
        DeviceInfo2.setAppVersion("native-1")
        DeviceInfo2.setUserId("insert-1")
        DeviceInfo2.setToken("reward-1")
    }

    /**
     * Turns the load-failure switch off again, so one test's setting does not leak into the next.
     */
    @After
    fun resetSwitch() { ATSDK.failLoads = false }

    /** The ad reports the server kept once [n] have come in and no more follow. */
    private fun reports(n: Int): List<String> {
        // Waits until at least n advert reports are kept.
        runUntil(50, 5) { server.server().kept("advert") >= n }
        // The pause lets any further report arrive, so an unexpected extra event shows up in the
        // list the test compares exactly.
        Thread.sleep(300)
        // Sorted, so expected lists are written in sorted order, close before show, rather than in
        // event order.
        return server.server().keptFields("advert", "adType", "adBehavior", "adScene", "adSlotId").sorted()
    }

    private fun lastToast(): String {
        // Collects text depth first from every TextView in the custom toast view; a toast without
        // a view yields an empty string.
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(ShadowToast.getLatestToast()?.view).joinToString()
    }

    /**
     * A SettingActivity built through its full setup lifecycle, used as the host screen for the ad
     * calls.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun splashIsShownIntoTheContainerAndItsEndResumesTheFlow() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        var ended = 0
        settings().showSplashAd(container, 0, "0", { ended++ }, { c, _ -> throw AssertionError("failed $c") })
        // The splash view lands in the container before the end callback fires, so showing and
        // ending are checked as separate steps.
        runUntil(50, 5) { container.childCount == 1 }
        assertEquals("shown into the container, the flow still waiting", 0, ended)
        runUntil(50, 5) { ended > 0 }
        assertEquals(1, ended)
        // Both events carry scene 0 and the splash placement id.
        assertEquals(listOf("splash:close:0:splash-1", "splash:show:0:splash-1"), reports(2))
    }

    @Test
    fun interstitialDismissResumesTheCaller() {
        // The scheduler's call: onAdShow is its "dismissed, go on".
        var resumed = false
        // Scene "6" appears as the third field of the interstitial's reports.
        settings().showInsertAd(0, "6", { resumed = true }, { c, _ -> throw AssertionError("failed $c") })
        runUntil(50, 5) { resumed }
        assertTrue(resumed)
        assertEquals(listOf("interstitial:close:6:insert-1", "interstitial:show:6:insert-1"), reports(2))
        // The SDK's own refill calls show() with no load between: it shows nothing and leaves the next ad free.
        ATInterstitialAutoAd.addPlacementId("insert-1")
        // Waits until the refill reports ready, so the second call meets the refilled state rather
        // than a pending load.
        runUntil(50, 5) { ATInterstitialAutoAd.isAdReady("insert-1") }
        // Reset, so the next assertion passes only if the second call resumes the caller again.
        resumed = false
        settings().showInsertAd(0, "6", { resumed = true }, { c, _ -> throw AssertionError("failed $c") })
        runUntil(50, 5) { resumed }
        assertTrue("the next interstitial still shows", resumed)
    }

    @Test
    fun aRewardAfterTheSdkRefillStillShows() {
        val page = settings()
        var rewards = 0
        // The fourth callback counts rewards across both calls on the same page.
        page.showRewardAd(1, "1", {}, { rewards++ }, {}, { c, _ -> throw AssertionError("failed $c") })
        runUntil(50, 5) { rewards == 1 }
        ATRewardVideoAutoAd.addPlacementId("reward-1") // the SDK's refill, answered by show() with no load between
        runUntil(50, 5) { ATRewardVideoAutoAd.isAdReady("reward-1") }
        page.showRewardAd(1, "1", {}, { rewards++ }, {}, { c, _ -> throw AssertionError("failed $c") })
        runUntil(50, 5) { rewards == 2 }
        assertEquals(2, rewards)
    }

    @Test
    fun failedRewardLoadShowsTheWallsRetryToast() {
        // Every load fails from here on, so the reward ad behind the dialog's button cannot show.
        ATSDK.failLoads = true
        FrontMatterState.applyRemoteConfig(2, 0, 1, listOf("a.png"), Gson())
        Robolectric.buildActivity(FrontMatterActivity::class.java).setup()
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(ViewIds.tv_look_ad)
        button.performClick()
        // The toast text is read out of its custom view, since the app's toasts carry their text
        // only inside their layout.
        runUntil(50, 5) { lastToast() == "广告加载失败请重试!" }
        assertEquals("广告加载失败请重试!", lastToast())
        assertEquals("0/2 观看", button.text.toString())
    }

    @Test
    fun aboutPagePlacesBannerAndNativeAndReportsThem() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Waits until both ad views have a height, meaning they were laid out with content.
        runUntil(50, 5) { about.binding.bannerAdView.height > 0 && about.binding.nativeAdView2.height > 0 }
        // getGlobalVisibleRect returns true while any part of the version line is visible, so the
        // ads did not push it off screen.
        assertTrue("banner and native laid out, the version line still on screen",
            about.binding.bannerAdView.height > 0 && about.binding.tvAppVersion.getGlobalVisibleRect(Rect()))
        // Banner reports scene 10 and native reports scene 11, each with its own placement id.
        assertEquals(listOf("banner:show:10:banner-1", "native:show:11:native-1"), reports(2))
    }

    @Test
    fun adFreeSkipsBannerNativeAndTypeZeroRewardsOnly() {
        AppGlobals.app.setAdFree(true) // what the task page sets while the server's freeTime > 0
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val page = settings()
        page.findViewById<View>(ViewIds.tv_about_me).performClick() // a type-0 reward
        var rewarded = false
        // A type-1 reward still runs while ad-free is on.
        page.showRewardAd(1, "1", {}, { rewarded = true }, {}, { c, _ -> throw AssertionError("failed $c") })
        runUntil(50, 5) { rewarded }
        // Neither ad container received a child view.
        assertEquals(0, about.binding.bannerAdView.childCount)
        assertEquals(0, about.binding.nativeAdView2.childCount)
        // The type-0 click left the page's clickCount at 0.
        assertEquals(0, page.clickCount)
        // Only the type-1 reward's three events are kept; the type-0 click added none.
        assertEquals(listOf("reward:close:1:reward-1", "reward:reward:1:reward-1", "reward:show:1:reward-1"), reports(3))
    }
}
