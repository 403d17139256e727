/*
 * Describes a published app version, with every field defaulting to empty text or zero.
 */
package com.dorvofen.xytx.film.bean

/**
 * forceFlag is an Int rather than a Boolean, and versionSize is a Long.
 */
data class AppVersionEntity(val hotUpdateUrl: String = "", val releaseUrl: String = "",
                            val versionCode: Int = 0, val versionDesc: String = "",
                            val versionName: String = "", val forceFlag: Int = 0,
                            val versionSize: Long = 0L)
