/*
 * Gives activities built on BaseVMActivity entry points for native, splash, reward, interstitial
 * and banner ads, all driven through the shared AdManager instance. Every entry point calls
 * initAdSdk first, then sets a new AdEventListener on the matching AdManager ad object, and then
 * either shows or preloads a ready ad or starts a load with an AdConfig. Listener callbacks
 * forward outcomes to the caller's lambdas and pass analytics through sendAdEvent, which stays
 * silent until a subclass assigns reporter. Display is usually triggered from inside a listener
 * callback rather than right after load, so the order of callbacks decides when the ad appears.
 */
package com.dorvofen.xytx.film.base

import ads.core.AdConfig
import ads.core.AdEventListener
import ads.core.AdManager
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.di.AppGlobals
import app.di.DeviceInfo2
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporter
import com.dorvofen.xytx.film.widget.taku.reporter.AdType
import com.dorvofen.xytx.film.widget.taku.reporter.EventType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.Logger
import org.dradanix.ioliya.base.core.BaseVMActivity
import org.dradanix.ioliya.base.core.BaseViewModel

abstract class BaseAdsActivity<VM : BaseViewModel, V : ViewBinding> : BaseVMActivity<VM, V>() {

    /**
     * Never assigned in this class; a subclass must set it, and until then sendAdEvent drops every
     * event without error.
     */
    lateinit var reporter: AdReporter

    /**
     * The isInitialized guard lets each show method call this unconditionally; initialize runs at
     * most once per successful setup, using the app object plus the channel and imei from
     * DeviceInfo2.
     */
    private fun initAdSdk() {
        val sdk = AdManager.instance
        if (!sdk.isInitialized()) {
            sdk.initialize(
                AppGlobals.app,
                DeviceInfo2.instance.channel,
                DeviceInfo2.instance.imei
            )
        }
    }

    /**
     * Returns before logging or loading when adDisabled is true, so neither onAdShow nor
     * onAdFailed is called in that case.
     */
    fun showNativeAd(
        container: ViewGroup,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, error: String) -> Unit
    ) {
        if (AppGlobals.app.adDisabled) return

        Logger.instance.error("BaseAdsActivity", "native_ad_placement_id:${DeviceInfo2.instance.appVersion}")
        initAdSdk()
        val ad = AdManager.instance.nativeAd
        // The placement id is DeviceInfo2.instance.appVersion, the same value logged above, with
        // scenario "native_ad".
        val config = AdConfig(
            placementId = DeviceInfo2.instance.appVersion,
            scenarioId = "native_ad"
        )
        ad.setListener(object : AdEventListener {
            override fun onAdLoaded(info: ATAdInfo) {
                // onAdShow runs on load, before the view is put into container, which happens only
                // in onAdTimeout below.
                onAdShow()
                sendAdEvent(AdType.Native, EventType.Show, info, adScene)
            }

            override fun onAdLoadFailed(placementId: String, code: String, message: String) {
                onAdFailed(code, message)
            }

            override fun onAdTimeout(placementId: String, timedOut: Boolean) {
                // Inserts the native ad into container whatever the timedOut flag is, using the
                // fragmentActivity and container captured when showNativeAd was called.
                ad.showInto(fragmentActivity, container)
            }

            override fun onAdClosed(info: ATAdInfo) {
                sendAdEvent(AdType.Native, EventType.Click, info, adScene)
            }

            override fun onAdDismissed(info: ATAdInfo) {
                sendAdEvent(AdType.Native, EventType.Close, info, adScene)
            }
        })
        ad.load(config)
    }

    /**
     * Unlike the other entry points except showRewardVideoAd, this has no adDisabled check, so
     * splash ads load even when ads are disabled.
     */
    fun showSplashAd(
        container: FrameLayout,
        type: Int,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, error: String) -> Unit
    ) {
        initAdSdk()
        Logger.instance.error("BaseAdsActivity", "splash_ad_placement_id:${DeviceInfo2.instance.androidId}")

        val splashAd = AdManager.instance.splashAd
        splashAd.setListener(object : AdEventListener {
            override fun onAdLoaded(info: ATAdInfo) {
                Logger.instance.error("showSplashAd", "onAdShown")
                sendAdEvent(AdType.Splash, EventType.Show, info, adScene)
            }

            override fun onAdLoadFailed(placementId: String, code: String, message: String) {
                onAdFailed(code, message)
                Logger.instance.error("showSplashAd", "onAdLoadFailed")
            }

            override fun onAdTimeout(placementId: String, timedOut: Boolean) {
                Logger.instance.error("showSplashAd", "onAdLoaded:$timedOut")
                // A false flag shows the loaded splash in container; true reports failure with
                // code "1001" and message "Timeout", so a caller's onAdFailed sees that fixed code
                // rather than an SDK code.
                if (!timedOut) {
                    AdManager.instance.splashAd.showInContainer(fragmentActivity, container)
                } else {
                    onAdFailed("1001", "Timeout")
                }
            }

            override fun onAdClosed(info: ATAdInfo) {
                Logger.instance.error("showSplashAd", "onAdClicked")
                sendAdEvent(
                    AdType.Splash,
                    EventType.Click,
                    info,
                    adScene
                )
            }

            override fun onAdDismissed(info: ATAdInfo) {
                Logger.instance.error("showSplashAd", "onAdClosed1")
            }

            override fun onAdShownExtra(info: ATAdInfo, extraInfo: ATSplashAdExtraInfo) {
                Logger.instance.error("showSplashAd", "onAdClosed2")
                // onAdShow for splash is called here, from onAdShownExtra, not from onAdLoaded, so
                // the caller's show callback waits for this extra-info event.
                onAdShow()
                // dismissType 1, 3 or 4 reports Close and 2 reports Skip; any other value sends no
                // event, although onAdShow has already run.
                when (extraInfo.dismissType) {
                    1, 3, 4 -> {
                        sendAdEvent(AdType.Splash, EventType.Close, info, adScene)
                    }
                    2 -> {
                        sendAdEvent(AdType.Splash, EventType.Skip, info, adScene)
                    }
                }
            }
        })
        // Only logs readiness two seconds later and does not affect display; as it runs in
        // lifecycleScope it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(2000L)
            Log.e("splashAd", "splashAd isAdReady:${splashAd.isAdReady()}")
        }
        // A ready ad is shown at once with no load; otherwise a load starts with the androidId
        // placement and scenario "splash_ad", and display waits for onAdTimeout with timedOut
        // false.
        if (splashAd.isAdReady()) {
            Log.e("splashAd", "splashAd show")
            splashAd.showInContainer(fragmentActivity, container)
        } else {
            splashAd.load(AdConfig(placementId = DeviceInfo2.instance.androidId, scenarioId = "splash_ad"))
            Log.e("splashAd", "load")
        }
    }

    fun showRewardAd(
        type: Int,
        adScene: String,
        onAdShow: () -> Unit,
        onAdReward: (info: ATAdInfo) -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailed: (code: String, error: String) -> Unit
    ) {
        // The disabled check applies only when type is 0; for example type 1 with adDisabled true
        // still loads a reward ad.
        if (type == 0 && AppGlobals.app.adDisabled) return

        Logger.instance.error("BaseAdsActivity", "reward_ad_placement_id:${DeviceInfo2.instance.rewardPlacementId}")
        initAdSdk()
        val rewardAd = AdManager.instance.rewardVideoAd
        rewardAd.setListener(object : AdEventListener {
            override fun onAdLoaded(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onAdShown")
                // onAdShow fires on load, together with the Show event, before the ad is displayed
                // through onAdClicked below.
                onAdShow()
                sendAdEvent(AdType.Reward, EventType.Show, info, adScene)
            }
            
            override fun onAdLoadFailed(placementId: String, code: String, message: String) {
                Logger.instance.error("showRewardAd", "onAdLoadFailed---${placementId}")
                onAdFailed(code, message)
            }

            override fun onAdClosed(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onAdShown")
                sendAdEvent(AdType.Reward, EventType.Click, info, adScene)
            }

            // Left empty, so a timeout neither shows the ad nor calls onAdFailed; the caller gets
            // no callback for it.
            override fun onAdTimeout(placementId: String, timedOut: Boolean) {

            }

            override fun onReward(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onReward")
                onAdReward(info)
                sendAdEvent(AdType.Reward, EventType.Reward, info, adScene)
            }

            override fun onAdClicked(placementId: String) {
                Logger.instance.error("showRewardAd", "onAutoLoaded---${placementId}")
                // Display of a loaded reward ad depends on this callback, which shows it on the
                // host activity.
                rewardAd.show(this@BaseAdsActivity)
            }

            override fun onAdDismissed(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onAdClosed")
                // onAdDismiss runs before the Close event is reported, so the caller reacts even
                // when reporter is not set.
                onAdDismiss()
                sendAdEvent(AdType.Reward, EventType.Close, info, adScene)
            }
        })
        // The ready branch calls preload with fragmentActivity; the other branch loads with
        // rewardPlacementId and scenario "reward_ad".
        if (rewardAd.isAdReady()) {
            Logger.instance.error("TakuRewardVideoAdapter", "isAdReady---show")
            rewardAd.preload(fragmentActivity)
        } else {
            rewardAd.load(AdConfig(placementId = DeviceInfo2.instance.rewardPlacementId, scenarioId = "reward_ad"))
        }
    }

    // Same as showRewardAd, but without the ad-disabled check (the player calls it for its unlocks)
    fun showRewardVideoAd(
        type: Int,
        adScene: String,
        onAdShow: () -> Unit,
        onAdReward: (info: ATAdInfo) -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailed: (code: String, error: String) -> Unit
    ) {
        Logger.instance.error("BaseAdsActivity", "reward_ad_placement_id:${DeviceInfo2.instance.rewardPlacementId}")
        initAdSdk()
        val rewardAd = AdManager.instance.rewardVideoAd
        // This listener matches the one in showRewardAd line for line; a change to either should
        // be made in both.
        rewardAd.setListener(object : AdEventListener {
            override fun onAdLoaded(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onAdShown")
                onAdShow()
                sendAdEvent(AdType.Reward, EventType.Show, info, adScene)
            }

            override fun onAdLoadFailed(placementId: String, code: String, message: String) {
                Logger.instance.error("showRewardAd", "onAdLoadFailed---${placementId}")
                onAdFailed(code, message)
            }

            override fun onAdClosed(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onAdShown")
                sendAdEvent(AdType.Reward, EventType.Click, info, adScene)
            }

            override fun onAdTimeout(placementId: String, timedOut: Boolean) {

            }

            override fun onReward(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onReward")
                onAdReward(info)
                sendAdEvent(AdType.Reward, EventType.Reward, info, adScene)
            }

            override fun onAdClicked(placementId: String) {
                Logger.instance.error("showRewardAd", "onAutoLoaded---${placementId}")
                rewardAd.show(this@BaseAdsActivity)
            }

            override fun onAdDismissed(info: ATAdInfo) {
                Logger.instance.error("showRewardAd", "onAdClosed")
                onAdDismiss()
                sendAdEvent(AdType.Reward, EventType.Close, info, adScene)
            }
        })
        // Same ready/load branching as showRewardAd, with the same rewardPlacementId.
        if (rewardAd.isAdReady()) {
            Logger.instance.error("TakuRewardVideoAdapter", "isAdReady---show")
            rewardAd.preload(fragmentActivity)
        } else {
            rewardAd.load(AdConfig(placementId = DeviceInfo2.instance.rewardPlacementId, scenarioId = "reward_ad"))
        }
    }

    fun showInsertAd(
        type: Int,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, error: String) -> Unit
    ) {
        // Unlike showRewardAd, this checks adDisabled for every type value.
        if (AppGlobals.app.adDisabled) return

        Logger.instance.error("BaseAdsActivity", "insert_ad_placement_id:${DeviceInfo2.instance.userId}")
        initAdSdk()
        val insertAd = AdManager.instance.interstitialAd
        insertAd.setListener(object : AdEventListener {
            override fun onAdLoaded(info: ATAdInfo) {
                Logger.instance.error("showInsertScreenAd", "onAdShown")
                sendAdEvent(AdType.Interstitial, EventType.Show, info, adScene)
            }

            override fun onAdLoadFailed(placementId: String, code: String, message: String) {
                onAdFailed(code, message)
            }

            // Timeouts are ignored, so the caller gets no onAdFailed for them.
            override fun onAdTimeout(placementId: String, timedOut: Boolean) {}

            override fun onAdClosed(info: ATAdInfo) {
                sendAdEvent(AdType.Interstitial, EventType.Click, info, adScene)
            }

            override fun onAdClicked(placementId: String) {
                // 宿主 Activity 已结束或销毁时跳过展示
                if (isFinishing || isDestroyed) {
                    Logger.instance.error("showInsertScreenAd", "onAutoLoaded but host gone, skip")
                    return
                }
                // Showing is attached to this callback, so the interstitial appears only when the
                // SDK calls it and the guard above lets it through.
                insertAd.show(this@BaseAdsActivity)
            }

            override fun onAdDismissed(info: ATAdInfo) {
                Logger.instance.error("showInsertScreenAd", "onAdClosed")
                // onAdShow is called on dismissal, not on load, so a caller waiting on it
                // continues only after the interstitial is gone.
                onAdShow()
                sendAdEvent(AdType.Interstitial, EventType.Close, info, adScene)
            }
        })

        // A ready ad is preloaded with fragmentActivity; otherwise a load starts with the userId
        // placement and scenario "insert_screen_ad".
        if (insertAd.isAdReady()) {
            insertAd.preload(fragmentActivity)
        } else {
            insertAd.load(AdConfig(placementId = DeviceInfo2.instance.userId, scenarioId = "insert_screen_ad"))
        }
    }

    fun showBannerAd(
        container: FrameLayout,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, error: String) -> Unit
    ) {
        if (AppGlobals.app.adDisabled) return

        initAdSdk()
        Logger.instance.error("BaseAdsActivity", "banner_ad_placement_id:${DeviceInfo2.instance.oaid}")
        val bannerAd = AdManager.instance.bannerAd
        // Built once so that load and createBannerView use the same oaid placement and "banner_ad"
        // scenario.
        val config = AdConfig(placementId = DeviceInfo2.instance.oaid, scenarioId = "banner_ad")
        bannerAd.setListener(object : AdEventListener {
            override fun onAdLoaded(info: ATAdInfo) {
                Logger.instance.error("showBannerAd", "onAdShown")
                onAdShow()
                sendAdEvent(AdType.Banner, EventType.Show, info, adScene)
            }

            override fun onAdLoadFailed(placementId: String, code: String, message: String) {
                onAdFailed(code, message)
            }

            override fun onAdTimeout(placementId: String, timedOut: Boolean) {
                Logger.instance.error("showBannerAd", "onAdLoaded")
                // The banner view is created and attached only from onAdTimeout, whatever timedOut
                // is.
                val banner = bannerAd.createBannerView(context, config)
                // Clearing the container first means repeated timeouts or calls leave exactly one
                // banner in it, not a stack of them.
                container.removeAllViews()
                container.addView(banner)
            }

            override fun onAdClosed(info: ATAdInfo) {
                sendAdEvent(AdType.Banner, EventType.Click, info, adScene)
            }

            override fun onAdDismissed(info: ATAdInfo) {
                sendAdEvent(AdType.Banner, EventType.Close, info, adScene)
            }
        })
        // Starts the load only after the listener is set, so no callback can arrive before the
        // listener exists.
        bannerAd.load(config)
    }

    /**
     * Public so subclasses can report their own ad events through the same path.
     */
    fun sendAdEvent(adType: AdType, eventType: EventType, adInfo: ATAdInfo, scene: String) {
        // The isInitialized check keeps an unset lateinit reporter from throwing
        // UninitializedPropertyAccessException; events raised before assignment are lost.
        if (::reporter.isInitialized) {
            reporter.report(adType, eventType, adInfo, scene)
        }
    }
}
