// Stand-in for the Baidu pass (sign-in) SDK's request-parameter map: only what app/http/RequestParams calls.
package com.baidu.passbqt.http;

import java.util.HashMap;
import java.util.Map;

public class HttpHashMap extends HashMap<String, String> {
    /** Adds the given default parameters. */
    public void I1I(Map<String, String> defaults) {
        if (defaults != null) {
            putAll(defaults);
        }
    }
}
