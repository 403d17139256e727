/*
 * Describes an available app update; every field has a default, and isForceUpdate is false unless
 * set.
 */
package com.dorvofen.xytx.film.bean

data class AppUpdateEntity(
    val versionCode: Int = 0, val versionName: String = "", val apkName: String = "", val apkUrl: String = "",
    val apkSize: String = "", val md5: String = "", val isForceUpdate: Boolean = false, val description: String = ""
)
