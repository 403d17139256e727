/*
 * Holds one page of generic records plus paging counters, all zero by default.
 */
package com.dorvofen.xytx.film.bean

data class PageEntity<T>(
    val page: Int = 0,
    val size: Int = 0,
    val total: Int = 0,
    val pages: Int = 0,
    val records: List<T> = emptyList(),
)
