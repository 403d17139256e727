/*
 * Rounds a bitmap's corners for Glide. roundCorners draws the whole input through a clamped shader
 * as a rounded rectangle on an ARGB_8888 bitmap of the same size, taken from the pool or newly
 * made. The output keeps the input's size, and outWidth and outHeight are not used.
 */
package org.dradanix.ioliya.base.image.tranform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class RoundBitmapTranformation: BitmapTransformation() {
    // 圆角半径
    var cornerRadius: Int = 0

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return roundCorners(pool, toTransform)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    fun roundCorners(pool: BitmapPool, toTransform: Bitmap): Bitmap {
        // 创建一个与原图大小相同的 Bitmap
        var  result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        // When the pool yields no bitmap, a new one is created instead.
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result)

        // 创建画笔
        val paint = Paint()
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true // 抗锯齿

        // 创建圆角矩形的绘制区域
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        // cornerRadius serves as both the x and y radius; at 0 the shape is a plain rectangle and
        // the image is copied unchanged.
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        return result
    }
}
