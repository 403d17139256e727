/*
 * Holds banner image, jump link, title, type and video fields, each defaulting to empty or zero.
 */
package com.dorvofen.xytx.film.bean

data class HomeBannerEntity(
    val id:Int=0,
    val imageUrl:String="",
    val jumpLink:String="",
    val title:String="",
    val type:String="",
    val videoSort : Int =0,
    val videoUrl:String=""
)
