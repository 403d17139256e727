// Stand-in for the Shumei device-fingerprint SDK (com.ishumei.smantifraud.SmAntiFraud), which cannot be
// had: create() computes the device id from this device's data (ANDROID_ID and android.os.Build's fields,
// hashed with the app's package and the option's organization and app id) and hands it to the registered
// callback.
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SmAntiFraud {
    /** Error code given to the callback: the id could not be computed. */
    public static final int ERROR_UNAVAILABLE = -1;

    private static IServerSmidCallback callback;

    private SmAntiFraud() {}

    public interface IServerSmidCallback {
        void onSuccess(String smid);

        void onError(int code);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

    public static void registerServerIdCallback(IServerSmidCallback cb) {
        callback = cb;
    }

    public static boolean create(Context context, SmOption option) {
        IServerSmidCallback cb = callback;
        String smid;
        try {
            String data = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                    + '|' + Build.FINGERPRINT + '|' + Build.MANUFACTURER + '|' + Build.MODEL
                    + '|' + context.getPackageName() + '|' + option.organization + '|' + option.appId;
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            smid = hex.toString();
        } catch (Exception e) {
            if (cb != null) cb.onError(ERROR_UNAVAILABLE);
            return false;
        }
        if (cb != null) cb.onSuccess(smid);
        return true;
    }
}
