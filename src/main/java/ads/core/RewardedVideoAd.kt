/*
 * Adds the same activity-bound preload and show pair as InterstitialAd, for a rewarded-video unit.
 */
package ads.core

import android.app.Activity

interface RewardedVideoAd : AdUnit {
    fun preload(activity: Activity)
    fun show(activity: Activity)
}
