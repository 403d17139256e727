/*
 * Bundles channel data for movie, tv and varietyShow.
 */
package com.dorvofen.xytx.film.bean

/**
 * Each of the three fields defaults to its own FilmChannelEntity().
 */
data class CategoryChannelEntity(val movie : FilmChannelEntity = FilmChannelEntity(),
                                 val tv : FilmChannelEntity = FilmChannelEntity(),
                                 val varietyShow : FilmChannelEntity = FilmChannelEntity())
