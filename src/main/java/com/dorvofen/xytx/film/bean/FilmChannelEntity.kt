/*
 * Holds a channel id, name and three filter lists, each given a leading “全部” entry at
 * construction; type, area and time alias those same lists.
 */
package com.dorvofen.xytx.film.bean

/**
 * 频道及其分类、地区、年份筛选项；每个列表首位插入“全部”选项
 */
data class FilmChannelEntity(
    val id: String = "",
    val name: String = "",
    val groups: MutableList<FilmTypeEntity> = mutableListOf(),
    val regions: MutableList<FilmTypeEntity> = mutableListOf(),
    val years: MutableList<FilmTypeEntity> = mutableListOf()
) {
    /**
     * copy() passes the same lists through again, so each copy inserts another leading entry.
     */
    init {
        groups.add(0, FilmTypeEntity("", "全部", true))
        regions.add(0, FilmTypeEntity("", "全部", true))
        years.add(0, FilmTypeEntity("", "全部", true))
    }

    val type: List<FilmTypeEntity> = groups
    val area: List<FilmTypeEntity> = regions
    val time: List<FilmTypeEntity> = years
}
