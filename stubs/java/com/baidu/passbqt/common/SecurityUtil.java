// Stand-in for the Baidu pass (sign-in) SDK's SecurityUtil: only the signature-hash member oauth/OauthUtil calls.
package com.baidu.passbqt.common;

import java.security.MessageDigest;

public final class SecurityUtil {
    private SecurityUtil() {
    }

    /** MD5 of the bytes as hex; lower case when {@code lowerCase}, else upper case. */
    public static String IL1Iii(byte[] bytes, boolean lowerCase) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return lowerCase ? sb.toString() : sb.toString().toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }
}
