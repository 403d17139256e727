package appcontext;

import android.content.Context;

/** A platform that keeps the application Context (read and set by okhttp3.internal.platform.PlatformContext). */
public interface ApplicationContextHolder {
    Context getApplicationContext();

    void setApplicationContext(Context context);
}
