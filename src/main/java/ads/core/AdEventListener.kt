package ads.core

import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAdExtraInfo

/**
 * Only the load, show, close and timeout callbacks must be implemented; the rest default to
 * no-ops.
 */
interface AdEventListener {
    fun onAdLoaded(adInfo: ATAdInfo)
    fun onAdLoadFailed(placementId: String, errorCode: String, errorMsg: String)
    fun onAdShown(adInfo: ATAdInfo)
    fun onAdClosed(adInfo: ATAdInfo)

    // 开屏广告展示额外信息回调
    fun onAdShownExtra(adInfo: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) {}

    // 广告点击回调
    fun onAdClicked(placementId: String) {}

    // 激励视频奖励回调
    fun onReward(adInfo: ATAdInfo) {}

    // 广告超时回调
    fun onAdTimeout(placementId: String, isTimeout: Boolean)
}
