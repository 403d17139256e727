package org.dradanix.ioliya.base.bean

/**
 * The server's `{code, msg, data}` envelope; code 200 means success.
 */
data class HttpResponse<T>(val code: Int = 0, val msg: String = "", val data: T? = null)
