package com.dorvofen.xytx.film.bean

/**电影介绍*/
data class FilmIntroduceEntity(
    val actors: String = "",//演员
    val area: String = "",//地区
    val description: String = "",//电影简介
    val director: String = "",//导演
    val language: String = "",//语言
    val score: String = "",//评分
    val type: String = "",//类型
    val updateTime: String = "",//更新时间
    val year: String = "", //上映年份
)
