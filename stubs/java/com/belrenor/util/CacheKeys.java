// Stand-in for the ad SDK's cache-key helper (used by com/belrenor/imagecache/ImageLoader): the MD5 hex of
// the url, safe as a file name.
package com.belrenor.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CacheKeys {
    private CacheKeys() {
    }

    public static String toKey(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
