package org.dradanix.ioliya.base.net.exception

/**
 * A non-200 envelope from the server. Not a ResponseThrowable, so ErrorMapper reaches its own branch for it.
 */
class ServerException(@JvmField val code: Int, @JvmField val msg: String) : Exception(msg)
