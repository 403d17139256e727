// Stand-in for the failure reporter of an ad SDK's native ANR module (called by app/anr/AnrManager): logs the failure.
package reporting;

import android.util.Log;

public final class FailureReporter {
    private FailureReporter() {
    }

    public static void report(String message, int code) {
        Log.w("FailureReporter", message + code);
    }
}
