/*
 * Crops a bitmap to a circle for Glide: circleCrop takes the centred square of the shorter side
 * and paints it through a shader as a filled circle on a pooled ARGB_8888 bitmap.
 */
package org.dradanix.ioliya.base.image.tranform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class GlideCircleTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return circleCrop(pool, toTransform)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    fun circleCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        val minEdge = minOf(source.width, source.height)
        // These offsets centre the square; a 300x200 source gives minEdge 200, x 50 and y 0.
        val x = (source.width - minEdge) / 2
        val y = (source.height - minEdge) / 2

        // Crop a centered square from the source
        val squared = Bitmap.createBitmap(source, x, y, minEdge, minEdge)

        // Get a square target bitmap from the pool
        val result = pool.get(minEdge, minEdge, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        // Draw a circle on the canvas
        val radius = minEdge / 2f
        // Centre and radius are both minEdge / 2, so the circle touches all four sides; for
        // minEdge 200 that is centre (100, 100) and radius 100.
        canvas.drawCircle(radius, radius, radius, paint)

        return result
    }
}
