/*
 * Holds one search hit: name, image, detail link and film introduction.
 */
package com.dorvofen.xytx.film.bean

data class SearchResultEntity(
    val detailLink: String = "",
    val filmInfo: FilmIntroduceEntity = FilmIntroduceEntity(),
    val imgUrl: String = "",
    val name: String = ""
)
