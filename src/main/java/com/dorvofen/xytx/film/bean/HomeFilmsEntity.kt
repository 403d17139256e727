/*
 * Groups five home plates; omitted arguments default to empty plates, never null.
 */
package com.dorvofen.xytx.film.bean

data class HomeFilmsEntity(
    val hot: HomePlateEntity = HomePlateEntity(),
    val movie: HomePlateEntity = HomePlateEntity(),
    val tv: HomePlateEntity = HomePlateEntity(),
    val varietyShow: HomePlateEntity = HomePlateEntity(),
    val guess: HomePlateEntity = HomePlateEntity(),
)
