// Stand-in for the unserved DeviceCompat library's DeviceBrand (com.hjq.device.compat):
// the brand read from android.os.Build.
package com.hjq.device.compat;

import android.os.Build;

public final class DeviceBrand {
    private DeviceBrand() {}

    public static String getBrandName() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }
}
