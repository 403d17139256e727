/*
 * Closed set of ad events; each name is sent as adBehavior.
 */
package com.dorvofen.xytx.film.widget.taku.reporter

/**
 * 广告事件类型
 */
sealed class EventType(val name: String) {
    data object Show : EventType("show")
    data object Click : EventType("click")
    data object Close : EventType("close")
    data object Skip : EventType("skip")
    data object Reward : EventType("reward")
    data object LoadFailed : EventType("load_failed")

    companion object {
        /**
         * all holds four of the six events; Skip and Reward are left out.
         */
        val all = listOf(Show, Click, Close, LoadFailed)
    }
}
