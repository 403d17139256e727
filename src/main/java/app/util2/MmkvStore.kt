package app.util2

import com.tencent.mmkv.MMKV

/**
 * The key/value store in every call form: `MmkvStore.getInt(..)`, `MmkvStore.instance.x(..)`, Java
 * `MmkvStore.INSTANCE.x(..)`. Every caller shares this one store opened under a fixed ID.
 */
object MmkvStore {
    @JvmField
    val store: MMKV = MMKV.mmkvWithID("MMKVHelper")

    val instance: MmkvStore get() = this

    /**
     * The type of the default picks the decoder. A null or unsupported default comes back as given
     * and the store is never read.
     */
    fun getValue(key: String, obj: Any?): Any? = when (obj) {
        is Int -> store.decodeInt(key, obj)
        is Long -> store.decodeLong(key, obj)
        is Float -> store.decodeFloat(key, obj)
        is Double -> store.decodeDouble(key, obj)
        is Boolean -> store.decodeBool(key, obj)
        is String -> store.decodeString(key, obj)
        else -> obj
    }

    /**
     * The runtime type picks the encoder. A null or any other type writes nothing and returns
     * false.
     */
    fun put(key: String, value: Any?): Boolean = when (value) {
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        else -> false
    }

    fun getInt(key: String, i: Int): Int = store.decodeInt(key, i)

    fun getLong(key: String, j: Long): Long = store.decodeLong(key, j)

    fun getString(key: String, defaultValue: String?): String? = store.decodeString(key, defaultValue)

    fun putInt(key: String, i: Int): Boolean = store.encode(key, i)

    fun putLong(key: String, j: Long): Boolean = store.encode(key, j)

    fun putFloat(key: String, f: Float): Boolean = store.encode(key, f)

    fun putDouble(key: String, d: Double): Boolean = store.encode(key, d)

    fun putString(key: String, value: String?): Boolean = store.encode(key, value)

    fun putText(key: String, value: String?): Boolean = putString(key, value)

    fun putBoolean(key: String, z: Boolean): Boolean = store.encode(key, z)
}
