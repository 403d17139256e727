/*
 * Declares the one call used to report an ad event with its scene.
 */
package com.dorvofen.xytx.film.widget.taku.reporter

import com.anythink.core.api.ATAdInfo

interface AdReporter {
    fun report(adType: AdType, eventType: EventType, adInfo: ATAdInfo, scene: String)
}
