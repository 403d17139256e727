/*
 * Copies the running app's installed APK into an apks folder in the cache, exposes the copy
 * through a FileProvider content URI and opens a system share chooser for it. The file work runs
 * on the IO dispatcher and only the chooser launch switches to Main; any exception from copying,
 * building the URI or launching is caught and printed, so the caller never sees a failure.
 */
package com.dorvofen.xytx.film.widget

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareCurrentApk(context: Context){
    withContext(Dispatchers.IO) {
        try {
            // 1. 获取 APK 原路径
            val sourceApk = File(context.applicationInfo.sourceDir)
            // A missing source APK ends the whole coroutine block quietly, with no chooser shown.
            if (!sourceApk.exists()) return@withContext

            // 2. 在 CacheDir 下准备复制目录
            val cacheDir = File(context.cacheDir, "apks")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            // 获取应用显示名称作为文件名
            val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            // The copy is named after the app's display label, so repeated shares overwrite the
            // same file instead of piling up copies.
            val targetApk = File(cacheDir, "$appName.apk")

            // 复制文件
            sourceApk.copyTo(targetApk, overwrite = true)

            // 3. 生成面向其他 App 的 content:// URI
            val apkUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                targetApk
            )

            withContext(Dispatchers.Main) {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/vnd.android.package-archive"
                    putExtra(Intent.EXTRA_STREAM, apkUri)
                    // 给接收方赋予临时读取权限
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(intent, "分享应用安装包"))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
