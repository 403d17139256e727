/*
 * Measures and empties the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. getCacheSize adds the byte totals from getFolderSize for both
 * directories and passes the sum to formatSize to get a display string. clearCache runs
 * deleteRecursive on the same two directories and combines the two success flags. The cache
 * directories themselves are kept; only their contents are removed.
 */
package com.dorvofen.xytx.film.widget

import android.content.Context
import android.os.Environment
import app.util2.Logger
import java.io.File
import java.util.Locale

object CacheManager {

    /** 递归计算文件夹大小 */
    fun getFolderSize(file: File?): Double {
        var size = 0.0
        // A null or missing path counts as 0 bytes. A plain file passed in directly also gives 0,
        // because listFiles returns null for anything that is not a directory.
        if (file == null || !file.exists()) return size
        Logger.instance.error("getFolderSize2", "absolutePath:" + file.absolutePath)
        try {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    Logger.instance.error("subFile", "subFile:" + f.absolutePath)
                    size += if (f.isDirectory) {
                        getFolderSize(f)
                    } else {
                        f.length().toDouble()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /** 删除文件；若是文件夹则删除其中的全部内容 */
    fun deleteRecursive(file: File?): Boolean {
        var result = true
        // Nothing to delete counts as success.
        if (file == null || !file.exists()) return result
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    // Kotlin's deleteRecursively removes each child's whole subtree, while the
                    // directory passed in stays in place.
                    val deleteChild = f.deleteRecursively()
                    Logger.instance.error("deleteChild", "${f.absolutePath} --- $deleteChild")
                    // The loop keeps going after a failed child, so the method tries every child
                    // and returns true only if all of them were deleted.
                    result = result && deleteChild
                }
            }
        } else {
            result = file.delete()
        }
        return result
    }

    /** 清理缓存 */
    fun clearCache(context: Context): Boolean {
        var deleteCache = deleteRecursive(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null) {
                // The external deletion is written first in the && so that it still runs when the
                // internal deletion has already failed. Written the other way, short-circuit
                // evaluation would skip it.
                deleteCache = deleteRecursive(externalCacheDir) && deleteCache
            }
        }
        return deleteCache
    }

    /** 获取缓存占用大小（已格式化） */
    fun getCacheSize(context: Context): String {
        var size = 0.0
        val internalCache = context.cacheDir
        if (internalCache != null) size += getFolderSize(internalCache)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCache = context.externalCacheDir
            if (externalCache != null) size += getFolderSize(externalCache)
        }
        return formatSize(size)
    }

    /** 把字节数格式化为 B/KB/MB/GB/TB/PB */
    fun formatSize(size: Double): String {
        // Zero and negative sizes return "0K" without any unit scaling.
        if (size <= 0) return "0K"
        if (size < 1024) return "${size.toLong()} B"
        val units = arrayOf("KB", "MB", "GB", "TB", "PB")
        var value = size / 1024.0
        var unitIndex = 0
        // Example: 1,572,864 bytes gives 1536 KB, and one loop pass turns that into 1.5, printed
        // as "1.50 MB". The index stops at PB, so larger values show more than 1024 PB.
        while (value >= 1024 && unitIndex < units.size - 1) {
            value /= 1024.0
            unitIndex++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unitIndex])
    }
}
