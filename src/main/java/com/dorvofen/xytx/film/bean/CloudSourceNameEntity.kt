/*
 * Pairs a source name with a mutable checked flag, unchecked by default.
 */
package com.dorvofen.xytx.film.bean

data class CloudSourceNameEntity(
    val name: String = "",
    var checked: Boolean = false
)
