/*
 * A Runnable that composes the device header and stores it in SysInfoHolder for other threads to
 * read.
 */
package app.anr;

import android.content.Context;
import android.os.Build;

/** Builds SysInfoHolder.header off the main thread (started by AnrManager.init2). */
public final class SysInfoTask implements Runnable {
    private final Context context;

    public SysInfoTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A null context drops only the package-name suffix, leaving manufacturer, model and API
        // level.
        SysInfoHolder.header = Build.MANUFACTURER + " " + Build.MODEL + ", API " + Build.VERSION.SDK_INT
                + (context != null ? ", " + context.getPackageName() : "");
    }
}
