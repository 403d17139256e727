package diagnostics;

import android.util.Log;

/** Logs a warning message followed by a value. */
public final class Warnings {
    private Warnings() {
    }

    public static void logWarning(String message, int value) {
        Log.w("OkHttp", message + value);
    }
}
