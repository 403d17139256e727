/*
 * Wraps required data with a long time value, which defaults to 0L.
 */
package com.dorvofen.xytx.film.bean

data class RefreshEntity<T>(
    val time: Long = 0L,
    val data: T
)
