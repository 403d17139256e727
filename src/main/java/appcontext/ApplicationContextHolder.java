package appcontext;

import android.content.Context;

/** A platform that keeps the application Context (read and set by okhttp3.internal.platform.Iu4e28L). */
public interface ApplicationContextHolder {
    Context getApplicationContext();

    void setApplicationContext(Context context);
}
