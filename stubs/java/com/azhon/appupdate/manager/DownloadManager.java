// Stand-in for the unserved AppUpdate library's DownloadManager (com.azhon.appupdate.manager), with only
// the builder setters AppUpdateChecker calls (their names are the obfuscated ones the caller uses). It shows
// an update dialog (version name, description, an update button; not cancelable for a forced update); the
// button reports its id to the registered listener and downloads the apk with HttpURLConnection into the
// app's external files dir (cache dir when there is none) on a background thread.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.lifecycle.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {
    /** Id given to the listener for the update button. */
    public static final int BUTTON_UPDATE = 0;
    /** Id given to the listener for the later button (only without a forced update). */
    public static final int BUTTON_CANCEL = 1;

    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        final Activity activity;
        String apkUrl = "";
        String apkName = "update.apk";
        int iconRes;
        int versionCode;
        String versionName = "";
        String description = "";
        // Flags the caller sets without showing what they mean; kept, not acted on.
        boolean flag1;
        boolean flag2;
        boolean flag3;
        boolean forced;
        OnButtonClickListener buttonListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** apk download URL */
        public Builder I1I(String url) { apkUrl = url == null ? "" : url; return this; }

        /** file name of the downloaded apk */
        public Builder ILil(String name) { apkName = name; return this; }

        /** icon shown in the dialog */
        public Builder I丨Ii(int res) { iconRes = res; return this; }

        public Builder I丨L(int code) { versionCode = code; return this; }

        public Builder Ilil(String name) { versionName = name == null ? "" : name; return this; }

        public Builder IL1Iii(String desc) { description = desc == null ? "" : desc; return this; }

        public Builder iI丨LLL1(boolean b) { flag1 = b; return this; }

        public Builder l1IIi1丨(boolean b) { flag2 = b; return this; }

        public Builder 丨iI丨丨LLl(boolean b) { flag3 = b; return this; }

        /** forced update: the dialog cannot be dismissed without updating */
        public Builder I丨iL(boolean b) { forced = b; return this; }

        public Builder L丨1l(OnButtonClickListener listener) { buttonListener = listener; return this; }

        /** build */
        public DownloadManager l丨Li1LL() { return new DownloadManager(this); }
    }

    /** Shows the update dialog; the update button starts the download. */
    public void download() {
        Activity activity = builder.activity;
        if (activity.isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + builder.versionName)
                .setMessage(builder.description)
                .setCancelable(!builder.forced)
                .setPositiveButton("立即更新", (d, which) -> {
                    click(BUTTON_UPDATE);
                    startDownload();
                });
        if (builder.iconRes != 0) dialog.setIcon(builder.iconRes);
        if (!builder.forced) dialog.setNegativeButton("以后再说", (d, which) -> click(BUTTON_CANCEL));
        dialog.show();
    }

    private void click(int id) {
        if (builder.buttonListener != null) builder.buttonListener.onButtonClick(id);
    }

    private void startDownload() {
        Activity activity = builder.activity;
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) dir = activity.getCacheDir();
        File apk = new File(dir, builder.apkName);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            try {
                fetch(builder.apkUrl, apk);
                message = "下载完成：" + apk.getAbsolutePath();
            } catch (Exception e) {
                apk.delete();
                message = "下载失败：" + e.getMessage();
            }
            String shown = message;
            main.post(() -> Toast.makeText(activity.getApplicationContext(), shown, Toast.LENGTH_LONG).show());
        }, "apk-download").start();
    }

    private static void fetch(String url, File target) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
        } finally {
            conn.disconnect();
        }
    }
}
