package ads.core

import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAdExtraInfo

/**
 * Only the load, show, close and timeout callbacks must be implemented; the rest default to
 * no-ops. The adapters and the app use the members with these meanings: onAdLoaded = the ad was
 * shown (impression), onAdTimeout = the ad was loaded (isTimeout as the SDK gives it), onAdClosed
 * = the ad was clicked, onAdDismissed = the ad was closed, onAdClicked = an auto-load finished,
 * onAdShownExtra = a splash was dismissed.
 */
interface AdEventListener {
    fun onAdLoaded(adInfo: ATAdInfo)
    fun onAdLoadFailed(placementId: String, errorCode: String, errorMsg: String)
    fun onAdShown(adInfo: ATAdInfo) {}
    fun onAdClosed(adInfo: ATAdInfo)

    // 广告关闭回调
    fun onAdDismissed(adInfo: ATAdInfo) {}

    // 开屏广告关闭回调（带关闭类型）
    fun onAdShownExtra(adInfo: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) {}

    // 自动加载完成回调
    fun onAdClicked(placementId: String) {}

    // 激励视频奖励回调
    fun onReward(adInfo: ATAdInfo) {}

    // 广告加载完成回调
    fun onAdTimeout(placementId: String, isTimeout: Boolean)
}
