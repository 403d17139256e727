// Stand-in for the unserved DeviceCompat library's DeviceOs (com.hjq.device.compat):
// the OS name and release from android.os.Build.VERSION.
package com.hjq.device.compat;

import android.os.Build;

public final class DeviceOs {
    private DeviceOs() {}

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
