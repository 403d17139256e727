// Stand-in for the Shumei device-fingerprint SDK (com.ishumei.smantifraud.SmAntiFraud), which cannot be
// had: it answers as an unavailable service - create() fails and the registered callback gets an error.
package com.ishumei.smantifraud;

import android.content.Context;

public final class SmAntiFraud {
    /** Error code given to the callback: the service is not available. */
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
        if (cb != null) cb.onError(ERROR_UNAVAILABLE);
        return false;
    }
}
