// Stand-in for the Baidu OAuth (sign-in) SDK's entry point: app/http/HttpRequestClient reads the SDK's Context
// through ILil_2.ILil().ILil(). Nothing initialises the SDK here, so the Context stays null (the caller then
// reports "SDK未初始化").
package com.baidu.oauth.sdkbqt.auth;

import android.content.Context;

public final class ILil_2 {
    private static final Sdk INSTANCE = new Sdk();

    private ILil_2() {
    }

    public static Sdk ILil() {
        return INSTANCE;
    }

    public static final class Sdk {
        Context context;

        /** the Context the SDK was initialised with, or null */
        public Context ILil() {
            return context;
        }
    }
}
