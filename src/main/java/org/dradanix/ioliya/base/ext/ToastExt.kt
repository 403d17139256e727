/*
 * Routes all four toast entry points, the two Context extensions and the two Java-static methods,
 * to the top-level showToast, so each shows the same short custom-layout toast.
 */
package org.dradanix.ioliya.base.ext

import android.content.Context

fun Context.showToast(msg: String): Unit = showToast(this, msg)

fun Context.toast(msg: String): Unit = showToast(this, msg)

/** The toasts for Java callers and `ToastExt.x(..)` calls. */
object ToastExt {
    @JvmStatic
    fun showToast(context: Context, msg: String): Unit = org.dradanix.ioliya.base.ext.showToast(context, msg)

    @JvmStatic
    fun toast(context: Context, msg: String): Unit = org.dradanix.ioliya.base.ext.showToast(context, msg)
}
