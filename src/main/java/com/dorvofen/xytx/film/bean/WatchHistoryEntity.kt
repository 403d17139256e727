/*
 * Records one watched video: ids, title, image, URL, actors, play position, duration, time and
 * finished flag.
 */
package com.dorvofen.xytx.film.bean

/**
 * Only sourceId has no default, so every construction must supply it.
 */
data class WatchHistoryEntity(
    val finished: Int = 0,
    val id: String = "",
    val imgUrl: String = "",
    val playDuration: Int = 0,
    val playPosition: Int = 0,
    val playTime: String = "",
    val videoId: String = "",
    val videoTitle: String = "",
    val videoUrl: String = "",
    val aggregate: String = "",
    val actors: String = "",//演员
    val sourceId: String
)
