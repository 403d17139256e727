package com.dorvofen.xytx.film.bean

/**电影类型*/
data class FilmTypeEntity(
    val id:String="",
    val name:String="",
    var checked:Boolean=false,
)
