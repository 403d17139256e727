/*
 * Forwards warn, debug and error to android.util.Log under one shared enabled switch; logE and e
 * are aliases of error.
 */
package app.util2

import android.util.Log

/**
 * One logger for every call form: `Logger.error(..)`, `Logger.instance.error(..)`, Java `Logger.INSTANCE.error(..)`.
 */
object Logger {
    /**
     * A plain static field for Java callers; false silences every method of this object, the
     * aliases included.
     */
    @JvmField
    var enabled = true

    val instance: Logger get() = this

    fun warn(tag: String, message: String) {
        if (enabled) {
            Log.w(tag, message)
        }
    }

    fun debug(tag: String, message: String) {
        if (enabled) {
            Log.d(tag, message)
        }
    }

    fun error(tag: String, message: String) {
        if (enabled) {
            Log.e(tag, message)
        }
    }

    fun logE(tag: String, message: String) = error(tag, message)

    fun e(tag: String, message: String) = error(tag, message)
}
