package com.dorvofen.xytx.film.bean

/**电影介绍列表*/
class FilmInfoEntity
