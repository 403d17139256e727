package com.dorvofen.xytx.film.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.text.LL1IL_2;
import kotlin.text.Lu4e28lLLL_2;

public final class BrowserLauncher {

    public static final BrowserLauncher INSTANCE = new BrowserLauncher();

    public final void openUrl(Context context, String url) {
        context.getClass();
        url.getClass();

        // Blank input is rejected before either scheme check runs.
        if (LL1IL_2.iI(url)) {
            Toast.makeText(context, "链接格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isHttp = Lu4e28lLLL_2.L丨1l(url, "http://", false, 2, null);
        boolean isHttps = Lu4e28lLLL_2.L丨1l(url, "https://", false, 2, null);
        if (!(isHttp || isHttps)) {
            Toast.makeText(context, "链接格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // A non-Activity context without FLAG_ACTIVITY_NEW_TASK makes startActivity throw, and
        // that case lands in the generic branch.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到可用的浏览器", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "打开链接失败", Toast.LENGTH_SHORT).show();
        }
    }
}
