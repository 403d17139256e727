package app.download.progress

import com.bumptech.glide.load.engine.GlideException

/**
 * Implementations must accept a null imageUrl and a null exception, since the interface declares
 * both as nullable.
 */
interface ProgressListener {

    /**
     * Called when the load progress of an image changes
     *
     * @param imageUrl string url of the image
     * @param bytesRead the number of bytes transferred so far
     * @param totalBytes the total length of the item in bytes
     * @param isDone whether loading has finished
     * @param exception [com.bumptech.glide.load.engine.GlideException] when loading failed
     */
    fun onProgress(
        imageUrl: String?,
        bytesRead: Long,
        totalBytes: Long,
        isDone: Boolean,
        exception: GlideException?
    )
}
