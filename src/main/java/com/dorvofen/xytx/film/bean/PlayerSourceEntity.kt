/*
 * Pairs one source label with its list of episodes.
 */
package com.dorvofen.xytx.film.bean

data class PlayerSourceEntity(
    val source: String = "",
    val episodes: List<VideoEpisodeEntity> = emptyList()
)
