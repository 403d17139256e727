/*
 * Holds one HTTP/2 header as a name and value pair of UTF-8 byte strings, plus constants for the
 * request and response pseudo-header names.
 */
package http2.frame

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

data class Header(val name: ByteString, val value: ByteString) {
    /**
     * Counts the header as HPACK table space does: 32 bytes of overhead plus both byte lengths, so
     * ":path" with "/" gives 32 + 5 + 1 = 38.
     */
    @JvmField
    val size: Int = 32 + name.size + value.size

    constructor(name: String, value: String): this(name = name.encodeUtf8(), value = value.encodeUtf8())

    constructor(name: ByteString, value: String): this(name = name, value = value.encodeUtf8())

    override fun toString(): String = "${name.utf8()}: ${value.utf8()}"

    companion object {
        @JvmField
        val RESPONSE_STATUS: ByteString = ":status".encodeUtf8()
        @JvmField
        val TARGET_AUTHORITY: ByteString = ":authority".encodeUtf8()
        @JvmField
        val TARGET_SCHEME: ByteString = ":scheme".encodeUtf8()
        @JvmField
        val TARGET_PATH: ByteString = ":path".encodeUtf8()
        @JvmField
        val TARGET_METHOD: ByteString = ":method".encodeUtf8()
        @JvmField
        val PSEUDO_PREFIX: ByteString = ":".encodeUtf8()
    }
}
