/*
 * Carries count, listImg, days and rounds; each defaults to zero or empty.
 */
package com.dorvofen.xytx.film.bean

data class FrontMatterEntity(
    val count:Int=0,
    val listImg:List<String> = listOf(),

    val days:Int = 0,
    val rounds:Int = 0,
)
