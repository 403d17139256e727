/*
 * Process-wide logger that wraps android.util.Log at warn, debug and error levels. Every call is
 * dropped while the static enabled flag is false; the flag starts true.
 */
package app.util2;

import android.util.Log;

public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static boolean enabled = true;

    public final void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public final void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
