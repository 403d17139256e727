/*
 * Holds one home tab with an id, a title and an integer sort value.
 */
package com.dorvofen.xytx.film.bean

data class HomeTabInfoEntity(
    val id: String = "",
    val sort: Int = 0,
    val title: String = ""
)
