/*
 * Returns display metrics from the system resources, needing no context.
 */
package org.dradanix.ioliya.base.ext

import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtil {
    fun getScreenMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics
}
