/*
 * Holds one speed option; only checked is mutable, so selection can toggle in place.
 */
package com.dorvofen.xytx.film.bean

data class PlayerSpeedEntity(
    val speedText: String = "1.0",
    val speed: Float = 1.0f,
    var checked: Boolean = false
)
