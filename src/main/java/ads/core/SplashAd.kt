/*
 * Adds showing the unit inside a caller-supplied container of an activity.
 */
package ads.core

import android.app.Activity
import android.view.ViewGroup

interface SplashAd : AdUnit {
    fun showInContainer(activity: Activity, container: ViewGroup)
}
