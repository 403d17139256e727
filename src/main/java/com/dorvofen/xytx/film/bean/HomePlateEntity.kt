/*
 * Holds one tagged home section and its films, empty by default.
 */
package com.dorvofen.xytx.film.bean

data class HomePlateEntity(
    val videoTag: String = "",
    val videoTagName: String = "",
    val filmList: List<FilmEntity> = emptyList()
)
