/*
 * Applies a stack blur to a bitmap as a Glide transformation, and the blur radius is part of its
 * disk cache key. transform hands the input to blur, which runs stackBlur on a mutable copy. A
 * horizontal pass writes per-channel averages into the r, g and b arrays. A vertical pass then
 * reads those arrays and writes RGB back into pix, keeping each pixel's alpha. Both passes slide
 * one circular stack and split the running sum into a left half and a right half, so each pixel
 * costs the same work whatever the radius.
 */
package org.dradanix.ioliya.base.image.tranform

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BlurBitmapTranformation : BitmapTransformation() {
    private val ID = "org.dradanix.ioliya.base.image.tranform.BlurBitmapTranformation"

    // 模糊半径，控制模糊程度
    var radius: Int = 0

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return blur(pool, toTransform)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Appending radius to ID gives radius 5 and radius 10 different keys, so Glide does not
        // reuse one blur's cached output for another.
        messageDigest.update("$ID$radius".toByteArray())
    }

    // 调用模糊函数
    fun blur(pool: BitmapPool, toTransform: Bitmap): Bitmap {
        return stackBlur(toTransform, radius)
    }

    fun stackBlur(source: Bitmap, radius: Int): Bitmap {
        // A copy needs a known config, so without one the source is returned unblurred.
        source.config ?: return source
        // The blur works on this mutable copy, and the source bitmap's pixels are not changed.
        val bitmap = source.config?.let { source.copy(it, true) }

        // 获取 Bitmap 的宽度、高度
        val w = source.width
        val h = source.height
        val pix = IntArray(w * h)

        // 将 Bitmap 的像素信息读入 pix 数组
        bitmap?.getPixels(pix, 0, w, 0, 0, w, h)

        val wm = w - 1
        val hm = h - 1
        val div = radius + radius + 1 // 模糊窗口宽度

        // 定义红色、绿色、蓝色通道数组
        val r = IntArray(w * h)
        val g = IntArray(w * h)
        val b = IntArray(w * h)
        val vmin = IntArray(Math.max(w, h))

        // divsum is radius + 1, the centre weight; the triangular weights add up to divsum
        // squared, for example 1+2+3+2+1 = 9 for radius 2.
        val divsum = (div + 1) shr 1
        // dv divides a weighted sum by divsum squared to give an average, and 256 * divsum squared
        // entries cover the largest possible sum. With radius 0 the table is the identity over
        // 0..255, so the output equals the input.
        val dv = IntArray(256 * divsum * divsum)

        // 创建查找表
        for (i in dv.indices) {
            dv[i] = (i / (divsum * divsum))
        }

        // 滑动窗口
        val stack = Array(div) { IntArray(3) }
        val radiusPlus = radius + 1

        var rr: Int
        var r1 = 0 // 出栈 R 累加
        var g1 = 0 // 出栈 G 累加
        var b1 = 0 // 出栈 B 累加

        var yi = 0
        var yw = 0 // 当前行起始偏移
        var rpStack: Int // 栈指针
        var p: Int

        // 水平模糊
        for (y in 0 until h) {
            // Each row restarts the window: rsum is the weighted sum, r1 holds the pixels at or
            // left of centre and rborder holds those right of it.
            var rsum = 0.also { r1 = it }
            var gsum = 0.also { g1 = it }
            var bsum = 0.also { b1 = it }
            var rborder = 0
            var gborder = 0
            var bborder = 0

            for (i in -radius..radius) {
                // Indices outside 0..wm are clamped, so edge pixels repeat to fill the window.
                p = pix[yi + min(wm, max(i, 0))]
                stack[i + radius][0] = (p and 0xff0000) shr 16
                stack[i + radius][1] = (p and 0x00ff00) shr 8
                stack[i + radius][2] = p and 0x0000ff

                val rbs = radiusPlus - abs(i)
                rsum += stack[i + radius][0] * rbs
                gsum += stack[i + radius][1] * rbs
                bsum += stack[i + radius][2] * rbs

                if (i > 0) {
                    rborder += stack[i + radius][0]
                    gborder += stack[i + radius][1]
                    bborder += stack[i + radius][2]
                } else {
                    r1 += stack[i + radius][0]
                    g1 += stack[i + radius][1]
                    b1 += stack[i + radius][2]
                }
            }

            rpStack = radius
            for (x in 0 until w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]

                // One step lowers every left-side weight by one, which this subtraction does; the
                // oldest entry then leaves the left half.
                rsum -= r1
                gsum -= g1
                bsum -= b1

                // Adding div before the modulo keeps the index non-negative. It points at the slot
                // of the pixel that leaves the window, and that slot is reused for the entering
                // pixel.
                rr = rpStack - radius + div
                r1 -= stack[rr % div][0]
                g1 -= stack[rr % div][1]
                b1 -= stack[rr % div][2]

                // The clamped column ahead of each x is the same for every row, so it is computed
                // on the first row and reused.
                if (y == 0) {
                    vmin[x] = min(x + radiusPlus, wm)
                }
                p = pix[yw + vmin[x]]

                stack[rr % div][0] = (p and 0xff0000) shr 16
                stack[rr % div][1] = (p and 0x00ff00) shr 8
                stack[rr % div][2] = p and 0x0000ff

                rborder += stack[rr % div][0]
                gborder += stack[rr % div][1]
                bborder += stack[rr % div][2]

                // Adding the right half, which now includes the new pixel, raises every right-side
                // weight by one and completes the shift.
                rsum += rborder
                gsum += gborder
                bsum += bborder

                // Advancing the pointer makes the next pixel the centre, so it moves from the
                // right half into the left half.
                rpStack = (rpStack + 1) % div
                r1 += stack[rpStack][0]
                g1 += stack[rpStack][1]
                b1 += stack[rpStack][2]

                rborder -= stack[rpStack][0]
                gborder -= stack[rpStack][1]
                bborder -= stack[rpStack][2]

                yi++
            }
            yw += w
        }

        // 垂直模糊
        for (x in 0 until w) {
            var rsum = 0.also { r1 = it }
            var gsum = 0.also { g1 = it }
            var bsum = 0.also { b1 = it }
            var rborder = 0
            var gborder = 0
            var bborder = 0

            // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0.
            var yp = -radius * w

            for (i in -radius..radius) {
                yi = Math.max(0, yp) + x

                stack[i + radius][0] = r[yi]
                stack[i + radius][1] = g[yi]
                stack[i + radius][2] = b[yi]

                val rbs = radiusPlus - abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs

                if (i > 0) {
                    rborder += stack[i + radius][0]
                    gborder += stack[i + radius][1]
                    bborder += stack[i + radius][2]
                } else {
                    r1 += stack[i + radius][0]
                    g1 += stack[i + radius][1]
                    b1 += stack[i + radius][2]
                }

                // yp stops advancing once i reaches hm, so rows past the bottom repeat the last
                // row.
                if (i < hm) {
                    yp += w
                }
            }

            yi = x
            rpStack = radius
            for (y in 0 until h) {
                // 保留原像素的 alpha 通道，写入模糊后的 RGB
                pix[yi] = (pix[yi] and 0xffffff.inv()) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]

                rsum -= r1
                gsum -= g1
                bsum -= b1

                rr = rpStack - radius + div
                r1 -= stack[rr % div][0]
                g1 -= stack[rr % div][1]
                b1 -= stack[rr % div][2]

                if (x == 0) {
                    // Here vmin holds a row offset, the clamped row index times w, computed on the
                    // first column and reused for the others.
                    vmin[y] = min(y + radiusPlus, hm) * w
                }
                p = x + vmin[y]

                stack[rr % div][0] = r[p]
                stack[rr % div][1] = g[p]
                stack[rr % div][2] = b[p]

                rborder += stack[rr % div][0]
                gborder += stack[rr % div][1]
                bborder += stack[rr % div][2]

                rsum += rborder
                gsum += gborder
                bsum += bborder

                rpStack = (rpStack + 1) % div
                r1 += stack[rpStack][0]
                g1 += stack[rpStack][1]
                b1 += stack[rpStack][2]

                rborder -= stack[rpStack][0]
                gborder -= stack[rpStack][1]
                bborder -= stack[rpStack][2]

                yi += w
            }
        }

        // 设置处理后的像素数组回复到 bitmap
        bitmap?.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap!!
    }
}
