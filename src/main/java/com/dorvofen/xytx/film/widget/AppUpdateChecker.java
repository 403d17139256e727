/*
 * Compares a server version entry with this build and, when it is newer, starts an APK download
 * through the appupdate DownloadManager builder, forwarding button clicks to the caller's
 * callback.
 */
package com.dorvofen.xytx.film.widget;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.azhon.appupdate.manager.DownloadManager;
import com.dorvofen.xytx.film.DrawableIds;
import com.dorvofen.xytx.film.bean.AppVersionEntity;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.dradanix.ioliya.base.ext.ToastExt;

public final class AppUpdateChecker {

    public static final AppUpdateChecker INSTANCE = new AppUpdateChecker();

    public final void checkForUpdate(
            FragmentActivity activity,
            AppVersionEntity versionInfo,
            Function1 callback) {

        // getClass() on each argument throws NullPointerException for a null before any work
        // starts.
        activity.getClass();
        versionInfo.getClass();
        callback.getClass();

        // A version code up to this build's 101 only shows the up-to-date toast and downloads nothing.
        if (versionInfo.getVersionCode() <= 101) {
            ToastExt.showToast(activity, "已经是最新版本");
            return;
        }

        // Any nonzero force flag counts as forced.
        boolean forced = versionInfo.getForceFlag() != 0;

        String candidate;
        String fileName;
        try {
            // Example: a URL ending in a/b/my%20app.apk?t=1#x drops query and fragment, keeps
            // my%20app.apk and decodes it to my app.apk; a trailing slash gives a blank segment
            // and the timestamp name.
            String url = versionInfo.getHotUpdateUrl();
            String noQuery = StringsKt.substringBefore(url, "?", url);
            String noHash = StringsKt.substringBefore(noQuery, "#", noQuery);
            String lastSegment = StringsKt.substringAfterLast(noHash, "/", "");
            candidate = StringsKt.isBlank(lastSegment) ? null : lastSegment;
            fileName = candidate != null
                    ? URLDecoder.decode(candidate, "UTF-8")
                    : "update_" + System.currentTimeMillis() + ".apk";
        } catch (Throwable ignored) {
            // An invalid percent escape makes URLDecoder throw, and that also yields the timestamp
            // name.
            fileName = "update_" + System.currentTimeMillis() + ".apk";
        }

        Resources resources = activity.getResources();
        String packageName = activity.getPackageName();
        int resId = resources.getIdentifier("ic_tgapp", "mipmap", packageName);
        // getIdentifier returns 0 when the mipmap is absent in this package, selecting the
        // fallback drawable.
        int iconRes = resId != 0 ? resId : DrawableIds.ic_header;

        DownloadManager.Builder builder = new DownloadManager.Builder(activity);
        builder.I1I(versionInfo.getHotUpdateUrl());
        builder.ILil(fileName);
        builder.I丨Ii(iconRes);
        builder.I丨L(versionInfo.getVersionCode());
        builder.Ilil(versionInfo.getVersionName());
        builder.IL1Iii(versionInfo.getVersionDesc());
        builder.iI丨LLL1(false);
        builder.l1IIi1丨(true);
        builder.丨iI丨丨LLl(true);
        builder.I丨iL(forced);
        builder.L丨1l(new ButtonClickListener(callback));

        // download() runs on the object that l丨Li1LL returns, after every value above has been
        // passed to the builder.
        builder.l丨Li1LL().download();
    }
}
