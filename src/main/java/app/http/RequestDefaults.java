package app.http;

import java.util.HashMap;
import java.util.Map;

/** Default parameters every RequestParams starts with (none are set). */
public final class RequestDefaults {
    private RequestDefaults() {
    }

    public static Map<String, String> get() {
        return new HashMap<>();
    }
}
