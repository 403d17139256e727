/*
 * Holds a site's id, search URL, title and a mutable checked flag.
 */
package com.dorvofen.xytx.film.bean

/**
 * Equality and hash include checked, so toggling it changes both.
 */
data class WebSiteEntity(
    val id: Int = 0,
    val searchUrl: String = "",
    val title: String = "",
    var checked: Boolean = false
)
