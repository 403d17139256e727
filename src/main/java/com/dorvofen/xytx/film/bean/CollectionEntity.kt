package com.dorvofen.xytx.film.bean

/**
 * 收藏的影片或文章
 */
data class CollectionEntity(
    val actors: String = "",//主演
    val aggregate: String = "",//聚合id
    val createTime: String = "",//创建时间
    val favoriteType: Int = 0,//收藏类型
    val id: String = "",
    val imgUrl: String = "",//图片
    val targetId: String = "",//影片id
    val targetTitle: String = "",//影片名称
    val targetUrl: String = "",
    val sourceId: Int = 0//源id
)
