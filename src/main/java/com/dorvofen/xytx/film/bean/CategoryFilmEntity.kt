/*
 * Carries one film's id, imageUrl, name and clsTags, each defaulting to an empty string.
 */
package com.dorvofen.xytx.film.bean

data class CategoryFilmEntity(val id : String = "",
                              val imageUrl : String = "",
                              val name : String = "",
                              val clsTags : String = "")
