/*
 * Closed set of ad formats; each name is sent as adType.
 */
package com.dorvofen.xytx.film.widget.taku.reporter

/**
 * 广告类型
 */
sealed class AdType(val name: String) {
    data object Splash : AdType("splash")
    data object Interstitial : AdType("interstitial")
    data object Reward : AdType("reward")
    data object Banner : AdType("banner")
    data object Native : AdType("native")

    companion object {
        /**
         * all holds Splash, Interstitial, Reward and Banner; Native is not in it.
         */
        val all = listOf(Splash, Interstitial, Reward, Banner)
    }
}
