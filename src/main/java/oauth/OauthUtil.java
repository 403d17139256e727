/*
 * Static helpers for the OAuth module. They cover Base64 conversion, app and signing-certificate
 * details from PackageManager, permission, keyboard and network checks, and query-string parsing
 * and building. Most Android lookups catch failures and return a fallback (null, "", "0" or false)
 * instead of throwing. OauthConfig decodes its stored URLs through base64Decode.
 */
package oauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import com.baidu.passbqt.common.SecurityUtil;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Set;

public abstract class OauthUtil {
    public static String base64Decode(String encoded) {
        // The decoded bytes become a String in the platform default charset.
        return new String(Base64.decode(encoded, Base64.DEFAULT));
    }

    // Encodes 6 bits at a time, carrying leftover bits across byte boundaries
    public static String base64Encode(byte[] bytes) {
        // Input must have at least one byte, since the do-while reads bytes[0] before checking the
        // length.
        char[] charArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        int length = bytes.length * 8;
        // spill and shift record how many bits of the current byte have been used. The three
        // branches cover a group that starts a byte, one that straddles two bytes, and one that
        // ends a byte. The cycle repeats every 3 bytes (4 characters).
        int spill = 0;
        int byteIndex = 0;
        int bitPos = 0;
        byte b = 0;
        int shift = 6;
        int remaining;
        do {
            // Trace for {0x4D, 0x61}. The first pass takes the spill == 0 branch: 0x4D >> 2 = 19
            // gives 'T'. The second pass straddles: (0x4D << 4 | 0x61 >> 4) & 0x3f = 22 gives 'W',
            // with 4 bits left over.
            if (spill > 0 && shift > 0) {
                int high = (bytes[byteIndex] & 0xff) << shift;
                byteIndex++;
                int low = bytes[byteIndex] & 0xff;
                spill = 8 - shift;
                b = (byte) ((byte) (high | low >> spill) & 0x3f);
                shift = 6 - spill;
            } else if (spill == 0) {
                b = (byte) ((bytes[byteIndex] & 0xff) >> 8 - shift);
                spill = 2;
                shift = 4;
            } else if (shift == 0) {
                b = (byte) (bytes[byteIndex] & 0x3f);
                spill = 0;
                shift = 6;
            }
            stringBuilder.append(charArray[b]);
            bitPos += 6;
            byteIndex = bitPos / 8;
            remaining = length - bitPos;
        } while (remaining >= 6);
        // Leftover bits are shifted up to fill a 6-bit group. In the trace, (0x61 << 2) & 0x3f = 4
        // gives 'E'.
        if (remaining > 0) {
            stringBuilder.append(charArray[(byte) (bytes[bytes.length - 1] << 6 - remaining & 0x3f)]);
        }
        // The '=' count is the bit length mod 3. In the trace that is 16 % 3 = 1, so the output is
        // "TWE=".
        int padCount = length % 3;
        for (int i = 0; i < padCount; i++) {
            stringBuilder.append("=");
        }
        return stringBuilder.toString();
    }

    public static void checkNotNull(Object o, String message) {
        if (o == null) {
            okio.ArgumentThrower.fail(message);
        }
    }

    /**
     * Returns the label of the calling app's own package, or null if any lookup fails.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Hashes only the first signing certificate, through SecurityUtil. A null context, empty
     * package name, no signatures or any failure gives "".
     */
    public static String getSignatureHash(Context context, String packageName) {
        if (context != null) {
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    if (signatures.length > 0) {
                        return SecurityUtil.IL1Iii(signatures[0].toByteArray(), false);
                    }
                } catch (Throwable th) {
                    OauthLog.logException(th);
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as getSignatureHash, but the first certificate goes through sha1Hex in
     * uppercase.
     */
    public static String getSignatureSha1(Context context, String packageName) {
        if (context != null) {
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    if (signatures.length > 0) {
                        return sha1Hex(signatures[0].toByteArray(), false);
                    }
                } catch (Throwable th) {
                    OauthLog.logException(th);
                }
            }
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable th) {
            OauthLog.logException(th);
            // "0" stands in for the version name when the package lookup fails.
            return "0";
        }
    }

    /**
     * A thrown Exception counts as not granted, the same as a denial.
     */
    public static boolean hasPermission(String permission, Context context) {
        try {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The activity must not be null. The keyboard is hidden only when the input method is active
     * and a focused view has a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // This is true whenever there is any active network info; the connection state is not
            // checked.
            return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        } catch (Throwable th) {
            OauthLog.logException(th);
            return false;
        }
    }

    /**
     * Keeps only the text after the first '?', if there is one, then splits on '&' and '='. Only
     * pairs with exactly one '=' and a non-empty value are kept. For example, "x?a=1&b=&c=d=e"
     * gives just {a=1}, because "b=" splits to one element. A later duplicate key overwrites an
     * earlier one.
     */
    public static HashMap parseQueryString(String queryString) {
        String[] split;
        HashMap queryMap = new HashMap();
        String qryString = queryString;
        if (!TextUtils.isEmpty(qryString)) {
            if (qryString.contains("?")) {
                try {
                    qryString = qryString.substring(qryString.indexOf("?") + 1, qryString.length());
                } catch (Exception e) {
                    OauthLog.logException(e);
                }
            }
            for (String s : qryString.split("&")) {
                split = s.split("=");
                if (split.length == 2) {
                    queryMap.put(split[0], split[1]);
                }
            }
        }
        return queryMap;
    }

    public static String sha1Hex(byte[] data, boolean lowerCase) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder stringBuilder = new StringBuilder();
            int i = 0;
            while (true) {
                if (i >= digest.length) {
                    return lowerCase ? stringBuilder.toString() : stringBuilder.toString().toUpperCase();
                } else {
                    // %02x on a Byte prints its unsigned value as two digits, so a 20-byte SHA-1
                    // digest gives 40 hex characters.
                    stringBuilder.append(String.format("%02x", new Object[]{Byte.valueOf(digest[i])}));
                    i++;
                }
            }
        } catch (Exception e) {
            OauthLog.logException(e);
            return "";
        }
    }

    /**
     * Skips entries with an empty key or value and does no URL encoding. Pair order follows the
     * HashMap's iteration order, and values must be Strings or the cast throws.
     */
    public static String buildQueryString(HashMap map) {
        StringBuilder sb = new StringBuilder();
        for (String key : (Set<String>) map.keySet()) {
            String value = (String) map.get(key);
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                if (sb.length() != 0) {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
