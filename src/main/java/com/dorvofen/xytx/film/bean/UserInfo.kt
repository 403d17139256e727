/*
 * Holds user identity strings, defaulting to empty, plus a required riskFlag.
 */
package com.dorvofen.xytx.film.bean

data class UserInfo(
    val nickname: String = "",
    val userId: String = "",
    val userName: String = "",
    val riskFlag: Int
)
