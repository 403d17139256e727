/*
 * Android logging helpers that prefix every tag with "oauth_" and join a varargs list into one
 * message. When debugEnabled is false, logDebug, logError and logInfo return at once. logException
 * reaches logError through logThrowable, so it is silenced too.
 */
package oauth;

import android.util.Log;

public abstract class OauthLog {
    /**
     * This is false by default, so nothing is logged until a caller sets it.
     */
    public static boolean debugEnabled;

    /**
     * Joins non-null elements with "|", writing Throwables as full stack traces. The separator
     * depends only on the index, so {null, "a"} gives "|a". An element whose toString throws is
     * skipped, but its separator stays. Null or empty input gives "", and any other failure gives
     * a fixed marker string.
     */
    public static String converArrayToString(String logtag, Object[] objs) {
        try {
            if (objs == null || objs.length == 0) {
                return "";
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < objs.length; i++) {
                Object obj = objs[i];
                if (obj != null) {
                    if (i != 0) {
                        stringBuffer.append("|");
                    }
                    try {
                        if (obj instanceof Throwable) {
                            stringBuffer.append(Log.getStackTraceString((Throwable) obj));
                        } else {
                            stringBuffer.append(obj.toString());
                        }
                    } catch (Exception e) {
                    }
                }
            }
            return stringBuffer.toString();
        } catch (Throwable t) {
            Log.e(logtag, "converArrayToString t: " + t.toString());
            return "converArrayToString null";
        }
    }

    public static void logDebug(String tag, Object... objects) {
        if (!debugEnabled) {
            return;
        }
        Log.d("oauth_" + tag, converArrayToString(tag, objects));
    }

    public static void logError(String tag, Object... objects) {
        if (!debugEnabled) {
            return;
        }
        Log.e("oauth_" + tag, converArrayToString(tag, objects));
    }

    /**
     * Passes the bare prefix as the tag, so logError writes under "oauth_oauth_".
     */
    public static void logException(Throwable t) {
        logThrowable("oauth_", t);
    }

    public static void logInfo(String tag, Object... objects) {
        if (!debugEnabled) {
            return;
        }
        Log.i("oauth_" + tag, converArrayToString(tag, objects));
    }

    public static void logThrowable(String tag, Throwable t) {
        logError(tag, t);
    }
}
