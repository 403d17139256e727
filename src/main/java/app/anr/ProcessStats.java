/*
 * Shared static process state: a stat file path built from two decoded strings around this
 * process's id, plus uptime timestamps.
 */
package app.anr;

import android.os.SystemClock;

import java.io.File;

public abstract class ProcessStats {

    public static final File statFile = new File(StringDecoder.decode("L3Byb2Mv") + android.os.Process.myPid()
            + StringDecoder.decode("L3N0YXQ="));
    /**
     * Set once, when the class is first initialized.
     */
    public static long startUptime = SystemClock.uptimeMillis();
    public static long lastStatTime;
}
