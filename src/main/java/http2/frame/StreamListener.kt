/*
 * Declares per-stream callbacks for incoming requests, data, headers and resets. It also supplies
 * a default listener, REFUSE_INCOMING_STREAMS, that accepts each call without acting on it and
 * returns true wherever a Boolean is expected.
 */
package http2.frame

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okio.BufferedSource

interface StreamListener {

    fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int,
               last: Boolean): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        @JvmField
        val REFUSE_INCOMING_STREAMS: StreamListener = object : StreamListener {
            override fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }

            // Discards the frame payload.
            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int,
                                last: Boolean): Boolean {
                // Skipping exactly byteCount bytes leaves the source positioned at the start of
                // whatever follows this payload.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }
        }
    }
}
