/*
 * Holds one episode's label, number, url and mutable checked state.
 */
package com.dorvofen.xytx.film.bean

data class VideoEpisodeEntity(
    val number: String = "",
    var episode: Int = 0,
    val url: String = "",
    var checked: Boolean = false
) {
    /**
     * True only when episode is -1; episode 3 gives false.
     */
    fun isMore(): Boolean {
        return episode == -1
    }
}
