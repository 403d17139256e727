package ads

import ads.adapter.BannerAdapter
import ads.adapter.InterstitialAdapter
import ads.adapter.NativeAdapter
import ads.adapter.TakuRewardVideoAdapter
import ads.adapter.TakuSplashAdapter
import ads.core.AdConfig
import ads.core.AdEventListener
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.nativead.api.ATNativeView
import com.anythink.splashad.api.ATSplashAdExtraInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Each format as BaseAdsActivity drives it: the adapter from AdManager's factory, a listener that
 * reacts as the app's does (its meanings: onAdTimeout = loaded, onAdClicked = auto-loaded,
 * onAdLoaded = shown, onAdDismissed = closed), and the SDK stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFormatsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /** Records what reaches the app; the tests add the app's reactions. */
    private open inner class AppListener : AdEventListener {
        override fun onAdLoaded(adInfo: ATAdInfo) { events += "shown:${adInfo.placementId}" }
        override fun onAdLoadFailed(placementId: String, errorCode: String, errorMsg: String) { events += "failed:$placementId:$errorCode" }
        override fun onAdClosed(adInfo: ATAdInfo) { events += "clicked" }
        override fun onAdDismissed(adInfo: ATAdInfo) { events += "dismissed:${adInfo.placementId}" }
        override fun onAdShownExtra(adInfo: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) { events += "splashEnd:${splashAdExtraInfo.dismissType}" }
        override fun onReward(adInfo: ATAdInfo) { events += "reward:${adInfo.placementId}" }
        override fun onAdTimeout(placementId: String, isTimeout: Boolean) {}
    }

    private fun runAds() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @After
    fun resetSwitch() { ATSDK.failLoads = false }

    @Test
    fun splashIsShownIntoTheContainerAndEndsTheFlow() {
        val splash = TakuSplashAdapter(activity)
        val container = FrameLayout(activity)
        splash.setListener(object : AppListener() {
            override fun onAdTimeout(placementId: String, isTimeout: Boolean) {
                if (!isTimeout) splash.showInContainer(activity, container)
            }
        })
        splash.load(AdConfig(placementId = "splash-1", scenarioId = "splash_ad"))
        runAds()
        // The refill started on show answers while the splash is on screen and is not passed on.
        assertEquals(listOf("shown:splash-1", "splashEnd:1"), events)
    }

    @Test
    fun rewardAdShowsOnAutoLoadThenRewardsThenDismisses() {
        val reward = TakuRewardVideoAdapter(activity)
        reward.setListener(object : AppListener() {
            override fun onAdClicked(placementId: String) = reward.show(activity)
        })
        reward.load(AdConfig(placementId = "reward-1", scenarioId = "reward_ad"))
        runAds()
        assertEquals(listOf("shown:reward-1", "reward:reward-1", "dismissed:reward-1"), events)
    }

    @Test
    fun interstitialDismissReachesTheApp() {
        val insert = InterstitialAdapter(activity)
        insert.setListener(object : AppListener() {
            override fun onAdClicked(placementId: String) = insert.show(activity)
        })
        insert.load(AdConfig(placementId = "insert-1", scenarioId = "insert_screen_ad"))
        runAds()
        assertEquals(listOf("shown:insert-1", "dismissed:insert-1"), events)
    }

    @Test
    fun failedLoadReachesTheFailurePath() {
        ATSDK.failLoads = true
        val insert = InterstitialAdapter(activity)
        insert.setListener(object : AppListener() {
            override fun onAdClicked(placementId: String) = insert.show(activity)
        })
        insert.load(AdConfig(placementId = "insert-2", scenarioId = "insert_screen_ad"))
        runAds()
        assertEquals(listOf("failed:insert-2:-1"), events)
    }

    @Test
    fun bannerIsPlacedInTheContainerAndShown() {
        val banner = BannerAdapter(activity)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val config = AdConfig(placementId = "banner-1", scenarioId = "banner_ad")
        banner.load(config)
        banner.setListener(object : AppListener() {
            override fun onAdTimeout(placementId: String, isTimeout: Boolean) {
                container.removeAllViews()
                container.addView(banner.createBannerView(activity, config))
            }
        })
        runAds()
        assertEquals(1, container.childCount)
        assertEquals(listOf("shown:banner-1"), events)
    }

    @Test
    fun nativeAdIsRenderedIntoTheNativeViewAndShown() {
        val native = NativeAdapter(activity)
        val container = ATNativeView(activity, null)
        activity.setContentView(container)
        native.setListener(object : AppListener() {
            override fun onAdTimeout(placementId: String, isTimeout: Boolean) = native.showInto(activity, container)
        })
        native.load(AdConfig(placementId = "native-1", scenarioId = "native_ad"))
        runAds()
        assertEquals(1, container.childCount)
        assertEquals(listOf("shown:native-1"), events)
    }
}
