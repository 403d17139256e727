// Stand-in for the unserved Android_CN_OAID library's DeviceID (com.github.gzuliyujiang.oaid):
// answers as a device without an OAID provider would (not supported; getOAID reports an error).
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {}

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
