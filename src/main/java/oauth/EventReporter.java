/*
 * Sends named events as HTTP GET requests to the auth base URL. Each request carries the shared
 * default parameters, then the event name, then the caller's entries whose key and value are both
 * non-empty. An empty name sends nothing, and any error is logged instead of thrown.
 */
package oauth;

import android.text.TextUtils;

import app.http.HttpRequestClient;
import app.http.RequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class EventReporter {
    /**
     * This is a public, mutable static map, so every later event carries whatever it holds.
     */
    public static final HashMap defaultParams = new HashMap();

    static {
        defaultParams.put("pid", "111");
        defaultParams.put("type", "1023");
        defaultParams.put("device", "android");
    }

    public static void sendEvent(String name, HashMap params) {
        if (!TextUtils.isEmpty(name)) {
            try {
                RequestParams post = new RequestParams();
                post.putAll(defaultParams);
                post.put("name", name);
                if (params != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        // Keys and values are cast to CharSequence and String. If they are of
                        // another type, the cast throws, the whole event is dropped, and the error
                        // is logged by the catch below.
                        if (!(TextUtils.isEmpty((CharSequence) entry.getKey()) || TextUtils.isEmpty((CharSequence) entry.getValue()))) {
                            post.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }
                new HttpRequestClient().get(OauthConfig.getAuthBaseUrl(), post, new AuthCallback(true));
            } catch (Throwable e) {
                OauthLog.logException(e);
            }
        }
    }
}
