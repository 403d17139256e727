/*
 * Holds a single play URL; as a plain class it lacks data-class equality and copy.
 */
package com.dorvofen.xytx.film.bean

class PlayUrlEntity(
    val playingUrl: String = ""
)
