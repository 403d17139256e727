// Stand-in for the unserved DeviceCompat library's DeviceMarketName (com.hjq.device.compat):
// the platform has no market-name field, so it answers manufacturer and model from android.os.Build.
package com.hjq.device.compat;

import android.content.Context;
import android.os.Build;

public final class DeviceMarketName {
    private DeviceMarketName() {}

    public static String getMarketName(Context context) {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (maker.isEmpty() || model.toLowerCase().startsWith(maker.toLowerCase())) return model;
        return maker + " " + model;
    }
}
