/*
 * Static state for ANR reporting: a start flag, the header SysInfoTask fills in, and a logging
 * helper.
 */
package app.anr;

import java.util.concurrent.atomic.AtomicBoolean;

/** The system-info header AnrManager prepares once per process. */
public final class SysInfoHolder {
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Null until SysInfoTask runs.
     */
    public static volatile String header;

    private SysInfoHolder() {
    }

    public static void logFailure(String message, Throwable e) {
        AnrLog.logError("VerbAnrHandler", message, e);
    }
}
