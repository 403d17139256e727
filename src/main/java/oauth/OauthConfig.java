/*
 * Holds an environment selector and builds service URLs by Base64-decoding stored strings through
 * OauthUtil.
 */
package oauth;

import java.util.ArrayList;

public abstract class OauthConfig {
    /**
     * Read only by buildUrl.
     */
    public static int environment = 1;

    public static String buildUrl(String s) {
        int e;
        String s1;
        e = environment;
        // This is true only for 2 or 3; every other value, including the default 1, takes the else
        // branch.
        if (e != 1 && (e == 2 || e == 3)) {
            s1 = "";
        } else {
            s1 = "";
        }
        // The result is the decoded prefix joined to the decoded path.
        return decode(s1) + decode(s);
    }

    public static String getAuthBaseUrl() {
        return decode("");
    }

    public static String getBaseUrl() {
        return decode("");
    }

    public static ArrayList getHosts() {
        ArrayList arr = new ArrayList(3);
        arr.add(decode("").replace("https://", ""));
        arr.add(decode("").replace("https://", ""));
        arr.add(decode("").replace("https://", ""));
        return arr;
    }

    public static String decode(String s) {
        return OauthUtil.base64Decode(s);
    }
}
