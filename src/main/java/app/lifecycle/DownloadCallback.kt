/*
 * Receives the start, cancel, progress, finished-file and error events of an APK download.
 */
package app.lifecycle

import java.io.File

/**
 * APK 下载回调
 */
interface DownloadCallback {
    fun start()

    fun cancel()

    fun onProgress(max: Int, progress: Int)

    fun onDownloaded(apk: File)

    fun onError(e: Throwable?)
}
