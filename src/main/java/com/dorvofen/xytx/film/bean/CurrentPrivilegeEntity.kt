/*
 * Immutable holder of three integer values and a user id, all defaulting to zero.
 */
package com.dorvofen.xytx.film.bean

data class CurrentPrivilegeEntity(
    val currentCount: Int = 0,
    val freeTime: Int = 0,
    val totalCount: Int = 0,
    val userId: Int = 0
)
