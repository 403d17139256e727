/*
 * Stores up to ten HTTP/2 settings by numeric id, with a bit mask recording which ids were
 * assigned. The getters fall back to defaults for unset ids, and merge copies only the ids the
 * other instance has set.
 */
package http2.frame

class Http2Settings {
    // Bit i is set once values[i] has been assigned.
    var flags = 0

    val values = IntArray(COUNT)

    val initialWindowSize: Int
        get() = if (flags and 16 != 0) values[4] else 65535

    fun get(id: Int): Int = values[id]

    fun getHeaderTableSize(): Int = if (flags and 2 != 0) values[1] else -1

    fun maxFrameSize(defaultValue: Int): Int = if (flags and 32 != 0) values[5] else defaultValue

    fun getMaxConcurrentStreams(): Int = if (flags and 8 != 0) values[3] else Int.MAX_VALUE

    operator fun set(id: Int, value: Int): Http2Settings {
        // Out-of-range ids are ignored without error, and the same instance is returned either way
        // so calls can be chained.
        if (id >= 0 && id < values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int = Integer.bitCount(flags)

    fun merge(other: Http2Settings) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other.get(i))
        }
    }

    fun isSet(id: Int): Boolean = flags and (1 shl id) != 0

    companion object {
        private const val COUNT = 10
    }
}
