/*
 * Adds rendering of the unit into a caller-supplied ViewGroup within an activity.
 */
package ads.core

import android.app.Activity
import android.view.ViewGroup

interface NativeAd2 : AdUnit {
    fun showInto(activity: Activity, rootView: ViewGroup)
}
