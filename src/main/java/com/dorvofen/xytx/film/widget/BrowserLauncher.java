/*
 * Opens an http or https URL in an external app through an ACTION_VIEW intent, showing a short
 * toast instead when the URL is blank, has another scheme, or cannot be opened.
 */
package com.dorvofen.xytx.film.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.text.StringsKt;

public final class BrowserLauncher {

    public static final BrowserLauncher INSTANCE = new BrowserLauncher();

    public final void openUrl(Context context, String url) {
        context.getClass();
        url.getClass();

        if (StringsKt.isBlank(url)) {
            Toast.makeText(context, "链接格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isHttp = StringsKt.startsWith(url, "http://", false);
        boolean isHttps = StringsKt.startsWith(url, "https://", false);
        if (!(isHttp || isHttps)) {
            Toast.makeText(context, "链接格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Caught before the general Exception, so a missing handler app gets its own message.
            Toast.makeText(context, "未找到可用的浏览器", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "打开链接失败", Toast.LENGTH_SHORT).show();
        }
    }
}
