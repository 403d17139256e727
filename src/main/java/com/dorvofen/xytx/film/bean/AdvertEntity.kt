/*
 * Holds the ad slot identifiers; every field has a default, so any field may be left out.
 */
package com.dorvofen.xytx.film.bean

data class AdvertEntity(
    val splashId: String = "", val intercalate: String = "", val nativeId: String = "",
    val rewardId: String = "", val bannerId: String = "", val drawId: String = "", val intercalateTime: String = "0"
)
