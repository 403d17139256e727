/*
 * Pairs a numeric search type with its required display name.
 */
package com.dorvofen.xytx.film.bean

data class SearchTypeEntity(
    val type: Int,
    val name: String
)
