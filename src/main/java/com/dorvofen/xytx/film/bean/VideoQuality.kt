package com.dorvofen.xytx.film.bean

/**
 * 视频画质
 * @property name 视频画质名称
 * @property url 视频url
 */
data class VideoQuality(
    val name: String,
    val url: String,
)
