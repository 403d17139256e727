/*
 * Static click throttle shared by every caller: a new id passes at once, repeats on the same id
 * pass only after more than 800 ms, and an id of -1 always passes.
 */
package com.dorvofen.xytx.film.widget;

import android.os.SystemClock;

/**
 * 在短时间内对同一个View的连续点击，第二次及之后相同的只允许在监听指定时间后执行，
 * 若第三次点击与第二次点击的id不同，视为点击不同view
 */
public abstract class ClickDebouncer {
    // 上一次点击的时间戳
    public static long lastClickTime;
    // 上一次被点击的元素 ID
    public static int lastClickedId = -1;

    /**
     * 检查点击是否在允许范围内
     * @param currentId 当前点击的元素 ID
     * @return true 表示允许响应，false 表示应丢弃本次点击
     */
    public static boolean isClickAllowed(int currentId) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot open or close the window.
        long currentTime = SystemClock.elapsedRealtime();

        // 第一次点击或点击的不是同一个元素
        if (lastClickedId == -1 || lastClickedId != currentId) {
            lastClickedId = currentId;
            lastClickTime = currentTime;
            return true; // 立即执行
        }

        // 点击的是同一个元素，检查时间间隔
        long timeSinceLastClick = currentTime - lastClickTime;

        // Dropped clicks leave lastClickTime unchanged: clicks at 0, 700 and 850 ms pass, drop,
        // pass; a gap of exactly 800 ms is dropped.
        if (timeSinceLastClick > 800) {
            // 超过时间阈值，允许响应
            lastClickTime = currentTime;
            return true;
        } else {
            // 在时间阈值内，丢弃点击
            return false;
        }
    }
}
