package com.dorvofen.xytx.film.bean

/**电影详情*/
data class FilmDetailsEntity(
    val detailLink: String = "",
    val imgUrl: String = "",
    val name: String = "",//名称
    val collect: Boolean = false,//是否收藏
    val filmInfo: FilmIntroduceEntity = FilmIntroduceEntity(),//详情
    val sources: List<PlayerSourceEntity> = listOf(),//播放源
)
