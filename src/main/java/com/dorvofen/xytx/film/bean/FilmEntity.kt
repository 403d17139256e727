/*
 * Holds a film's id, image URL and name, each defaulting to empty.
 */
package com.dorvofen.xytx.film.bean

data class FilmEntity(
    val id: String = "",
    val imageUrl: String = "",
    val name: String = "",
)
