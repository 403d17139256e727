/*
 * Base fragment that requests reward, banner and native ads and routes the ad provider's callbacks
 * back to caller lambdas. Each show method checks AppGlobals.app.adDisabled, makes sure AdManager
 * is initialized, takes the shared ad object from AdManager.instance, attaches a listener built
 * from the caller's callbacks and scene, and then loads. The listeners map provider callbacks to
 * the caller's lambdas and to AdReporter events. Events are reported only once reporter has been
 * assigned, so it should be set before any ad is requested.
 */
package com.dorvofen.xytx.film.base

import ads.core.AdConfig
import ads.core.AdEventListener
import ads.core.AdManager
import ads.core.BannerAdProvider
import ads.core.NativeAd2
import ads.core.RewardedVideoAd
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.di.AppGlobals
import app.di.DeviceInfo2
import app.util2.Logger
import com.anythink.core.api.ATAdInfo
import com.dorvofen.xytx.film.widget.taku.reporter.AdReporter
import com.dorvofen.xytx.film.widget.taku.reporter.AdType
import com.dorvofen.xytx.film.widget.taku.reporter.EventType
import org.dradanix.ioliya.base.core.BaseVMFragment
import org.dradanix.ioliya.base.core.BaseViewModel

abstract class BaseAdFragment<VM : BaseViewModel, V : ViewBinding> : BaseVMFragment<VM, V>() {

    /** 事件上报客户端 */
    lateinit var reporter: AdReporter

    /**
     * Guards the lateinit read: before reporter is assigned, events are dropped instead of
     * throwing UninitializedPropertyAccessException.
     */
    private fun reportAdEvent(adType: AdType, eventType: EventType, adInfo: ATAdInfo, scene: String) {
        if (::reporter.isInitialized) {
            reporter.report(adType, eventType, adInfo, scene)
        }
    }

    /**
     * Same check as XYFilmApp.initAds but without loading the splash ad, so a fragment can still
     * request ads when startup skipped ad init because no TAKU_APP_ID was stored.
     */
    private fun ensureAdSdkInit() {
        if (!AdManager.isInitialized) {
            AdManager.instance.initialize(AppGlobals.app, DeviceInfo2.channel, DeviceInfo2.imei)
        }
    }

    /**
     * 激励广告
     *
     * - [type] = 0：广告已关闭（adDisabled）时不展示，其他取值始终请求
     */
    fun showRewardAd(
        type: Int,
        adScene: String,
        onAdReward: (ATAdInfo) -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailed: (code: String, message: String) -> Unit
    ) {
        // Example: type 0 with adDisabled true returns without invoking any callback, while type 1
        // requests the ad even when adDisabled is true.
        if (type == 0 && AppGlobals.app.adDisabled) {
            return
        }
        Logger.error("BaseAdsActivity", "fragment_reward_ad_placement_id:" + DeviceInfo2.rewardAdPlacementId)

        ensureAdSdkInit()

        val ad: RewardedVideoAd = AdManager.instance.rewardVideoAd

        // The listener is attached before preload or load so that the callbacks of this request
        // reach this call's lambdas.
        ad.setListener(RewardAdListener(ad, this, onAdFailed, adScene, onAdDismiss, onAdReward))
        // A ready ad is passed to preload with the activity; otherwise a load starts with the
        // reward placement and the scenario "reward_ad".
        if (ad.isAdReady()) {
            Logger.error("TakuRewardVideoAdapter", "isAdReady---show")

            ad.preload(fragmentActivity)

        }else{
            ad.load(AdConfig(placementId = DeviceInfo2.rewardAdPlacementId, scenarioId = "reward_ad"))
        }

    }

    /**
     * 横幅广告
     */
    fun showBannerAd(
        container: FrameLayout,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, message: String) -> Unit
    ) {
        // Unlike the reward ad there is no type override: adDisabled always suppresses the banner,
        // and no callback is invoked.
        if (AppGlobals.app.adDisabled) {
            return
        }
        Logger.error("BaseAdsActivity", "fragment_banner_ad_placement_id:" + DeviceInfo2.oaid)

        ensureAdSdkInit()

        val ad: BannerAdProvider = AdManager.instance.bannerAd
        // The same config is passed to load and, through the listener, to createBannerView.
        val adConfig = AdConfig(placementId = DeviceInfo2.oaid, scenarioId = "banner_ad")
        ad.setListener(BannerAdListener(ad, this, adConfig, container, onAdFailed, onAdShow, adScene))

        ad.load(adConfig)
    }

    /**
     * 原生广告
     */
    fun showNativeAd(
        container: ViewGroup,
        adScene: String,
        onAdShow: () -> Unit,
        onAdFailed: (code: String, message: String) -> Unit
    ) {
        // As with the banner, native ads are suppressed whenever adDisabled is true.
        if (AppGlobals.app.adDisabled) {
            return
        }
        Logger.error("BaseAdsActivity", "fragment_native_ad_placement_id:" + DeviceInfo2.appVersion)

        ensureAdSdkInit()

        val ad: NativeAd2 = AdManager.instance.nativeAd

        // This config is used only for the load; the listener renders through showInto without it.
        val adConfig = AdConfig(placementId = DeviceInfo2.appVersion, scenarioId = "native_ad")

        ad.setListener(NativeAdListener(ad, this, container, onAdFailed, onAdShow, adScene))

        ad.load(adConfig)
    }

    /**
     * 激励广告事件监听器
     */
    private class RewardAdListener(
        private val ad: RewardedVideoAd,
        private val fragment: BaseAdFragment<*, *>,
        private val onAdFailed: (code: String, message: String) -> Unit,
        private val adScene: String,
        private val onAdDismiss: () -> Unit,
        private val onAdReward: (ATAdInfo) -> Unit
    ) : AdEventListener {
        /**
         * Only the code and message reach the caller; the reason is only logged.
         */
        override fun onAdLoadFailed(reason: String, code: String, message: String) {
            Logger.error("showRewardAd", "onAdLoadFailed---" + reason)

            onAdFailed(code, message)

        }

        /**
         * Reporting in this listener: onAdLoaded reports Show, onAdClosed reports Click,
         * onAdDismissed reports Close and onReward reports Reward.
         */
        override fun onAdLoaded(info: ATAdInfo) {

            Logger.error("showRewardAd", "onAdShown")
            //上报
            fragment.reportAdEvent(AdType.Reward, EventType.Show, info, adScene)

        }

        /**
         * Timeouts are ignored for reward ads, so no caller callback fires.
         */
        override fun onAdTimeout(placementId: String, timedOut: Boolean) {
        }


        override fun onAdClicked(placementId: String) {
            Logger.error("showRewardAd", "onAutoLoaded---" + placementId)
         // The reward ad is displayed from this callback, in the fragment's activity, rather than
         // from showRewardAd.
         ad.show(fragment.fragmentActivity)
        }

        override fun onAdClosed(info: ATAdInfo) {
            Logger.error("showRewardAd", "onAdClosed")

            //上报
            fragment.reportAdEvent(AdType.Reward, EventType.Click, info, adScene)

        }

        override fun onAdDismissed(info: ATAdInfo) {
            Logger.error("showRewardAd", "onAdClosed")
            // The caller callback runs before the report, so if it throws, the Close event is not
            // reported.
            onAdDismiss()

            //上报
            fragment.reportAdEvent(AdType.Reward, EventType.Close, info, adScene)

        }

        override fun onReward(info: ATAdInfo) {
            onAdReward(info)

            //上报
            fragment.reportAdEvent(AdType.Reward, EventType.Reward, info, adScene)

        }
    }

    /**
     * 横幅广告事件监听器
     */
    private class BannerAdListener(
        private val bannerAd: BannerAdProvider,
        private val fragment: BaseAdFragment<*, *>,
        private val config: AdConfig,
        private val container: FrameLayout,
        private val onAdFailed: (code: String, message: String) -> Unit,
        private val onAdShow: () -> Unit,
        private val adScene: String
    ) : AdEventListener {
        override fun onAdLoadFailed(reason: String, code: String, message: String) {
            // 请求失败
            onAdFailed(code, message)

        }

        /**
         * Same mapping as the reward listener: onAdLoaded reports Show, onAdClosed reports Click
         * and onAdDismissed reports Close.
         */
        override fun onAdLoaded(info: ATAdInfo) {
            // 已填充成功(展示)
            Logger.error("showBannerAd", "onAdShown")
            onAdShow()
            //上报
            fragment.reportAdEvent(AdType.Banner, EventType.Show, info, adScene)

        }

        override fun onAdTimeout(placementId: String, timedOut: Boolean) {
            // 创建横幅视图并放入容器
            val adView = bannerAd.createBannerView(fragment.requireContext(), config)
            // Clearing first leaves only the newest banner view in the container each time this
            // callback fires.
            container.removeAllViews()
            // The width matches the parent and the height is copied from the container, so the
            // container must already have layout params.
            container.addView(
                adView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, container.layoutParams.height)
            )

        }

        override fun onAdClosed(info: ATAdInfo) {
            // 广告被关闭
            //上报
            fragment.reportAdEvent(AdType.Banner, EventType.Click, info, adScene)

        }

        override fun onAdDismissed(info: ATAdInfo) {
            //上报
            fragment.reportAdEvent(AdType.Banner, EventType.Close, info, adScene)

        }
    }

    /**
     * 原生广告事件监听器
     */
    private class NativeAdListener(
        private val nativeAd: NativeAd2,
        private val fragment: BaseAdFragment<*, *>,
        private val container: ViewGroup,
        private val onAdFailed: (code: String, message: String) -> Unit,
        private val onAdShow: () -> Unit,
        private val adScene: String
    ) : AdEventListener {
        override fun onAdLoadFailed(reason: String, code: String, message: String) {
            // 请求失败
            onAdFailed(code, message)

        }

        override fun onAdLoaded(info: ATAdInfo) {
            // 已填充成功(展示)
            onAdShow()
            //上报
            fragment.reportAdEvent(AdType.Native, EventType.Show, info, adScene)

        }

        override fun onAdTimeout(placementId: String, timedOut: Boolean) {
            // 将广告展示到容器中
            nativeAd.showInto(fragment.fragmentActivity, container)

        }

        /**
         * Reported as Click here, while onAdDismissed reports Close.
         */
        override fun onAdClosed(info: ATAdInfo) {
            // 广告被关闭

            //上报
            fragment.reportAdEvent(AdType.Native, EventType.Click, info, adScene)

        }

        override fun onAdDismissed(info: ATAdInfo) {
            //上报
            fragment.reportAdEvent(AdType.Native, EventType.Close, info, adScene)

        }
    }
}
