/*
 * Adds activity-bound preload and show steps to the base AdUnit load contract.
 */
package ads.core

import android.app.Activity

interface InterstitialAd : AdUnit {
    fun preload(activity: Activity)
    fun show(activity: Activity)
}
