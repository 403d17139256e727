/*
 * Holds startup session values; time is stored as text, default "0".
 */
package com.dorvofen.xytx.film.bean

data class InitAppEntity(
    val token: String = "",
    val time: String = "0",
    val userId: String = ""
)
