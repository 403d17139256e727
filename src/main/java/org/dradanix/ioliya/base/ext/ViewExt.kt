/*
 * Holds app-wide globals and view and context helpers. The debounced click listener keeps the last
 * accepted click time in the view's tag. The status bar lookup reads the platform dimension and
 * rescales it when the app's density differs from the system's. appContext throws
 * UninitializedPropertyAccessException if it is read before being assigned.
 */
package org.dradanix.ioliya.base.ext

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.view.View
import app.BaseApplication
import com.dorvofen.xytx.film.R

// 应用级上下文
lateinit var appContext: BaseApplication

var cachedStatusBarHeight = 0

/**
 * 快速设置防抖点击事件
 * @param interval 防抖间隔，单位毫秒
 * @param onClick 点击事件回调
 */
fun View.setDebouncedClickListener(
    interval: Long = 500,
    onClick: (View) -> Unit
): View {
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        // A missing or non-Long tag counts as 0, so the first click passes.
        val lastClickTime = getTag(R.id.tag_debounce_click_time) as? Long ?: 0L

        if (now - lastClickTime >= interval) {
            // Only accepted clicks move the window: with 500 ms, clicks at 1000, 1300 and 1500
            // fire, drop and fire.
            setTag(R.id.tag_debounce_click_time, now)
            onClick(this)
        }
    }
    return this
}

fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

/**
 * 获取当前的状态栏高度
 * @return 如果获取失败返回 0
 */
fun Context.getStatusBarHeight(dimenName: String = "status_bar_height"): Int {
    return try {
        // A result of 0 means there is no such resource, so the method returns 0.
        val resId = Resources.getSystem().getIdentifier(dimenName, "dimen", "android")
        if (resId > 0) {
            val statusBarHeight: Int = resources.getDimensionPixelSize(resId)

            val statusBarHeightForSystem = Resources.getSystem().getDimensionPixelSize(resId)
            // && binds tighter than ||, so the version check only applies to non-default dimension
            // names.
            if (statusBarHeightForSystem < statusBarHeight || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && dimenName != "status_bar_height") {
                // Scales by system over app density, rounding half away from zero: 72 px at 3.0
                // over 2.0 gives 108.
                val statusBarHeightDp = (statusBarHeight * Resources.getSystem().displayMetrics.density / resources.displayMetrics.density).let {
                    if (it >= 0) {
                        (it + 0.5f).toInt()
                    } else {
                        (it - 0.5f).toInt()
                    }
                }
                statusBarHeightDp
            } else {
                statusBarHeightForSystem
            }
        } else 0
    } catch (e: Resources.NotFoundException) {
        // Only NotFoundException is caught; other exceptions propagate.
        0
    }
}
