/*
 * Draws a row of page indicators as bitmaps, with the selected bitmap at the current page and the
 * normal bitmap elsewhere, each centred vertically. onMeasure sizes the view to one selected slot
 * plus pageSize minus one normal slots, each followed by spacing, and onDraw places the icons left
 * to right using the same widths. Nothing is drawn unless there are at least two pages and both
 * bitmaps are set.
 */
package com.dorvofen.xytx.film.widget.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import com.zhpan.indicator.base.BaseIndicatorView

class DrawableIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicatorView(context, attrs, defStyleAttr) {

    private var normalWidth = 0         // 普通状态指示符的宽度
    private var normalHeight = 0        // 普通状态指示符的高度
    private var selectedWidth = 0       // 选中状态指示符的宽度
    private var selectedHeight = 0      // 选中状态指示符的高度
    private var itemSpacing = 0          // 指示符间距

    private var normalVisible = true    // 普通状态指示符可见性
    private var selectedVisible = true  // 选中状态指示符可见性

    private var normalBitmap: Bitmap? = null
    private var selectedBitmap: Bitmap? = null

    private fun drawIcon(canvas: Canvas, left: Int, top: Int, icon: Bitmap?) {
        icon ?: return
        canvas.drawBitmap(icon, left.toFloat(), top.toFloat(), null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page or a missing bitmap draws no indicator at all.
        if (pageSize > 1 && selectedBitmap != null && normalBitmap != null) {
            for (index in 1..(pageSize)) {
                var left = 0
                var top = 0
                var icon = normalBitmap
                // Pages before the current one are all normal-width, so their left edge is just
                // the page index times one normal slot plus spacing.
                if ((index - 1) < currentPosition) {
                    left = (index - 1) * (normalWidth + itemSpacing)
                    // Integer halving centres the icon; an odd difference in heights leaves it one
                    // pixel higher.
                    top = measuredHeight / 2 - normalHeight / 2
                } else if ((index - 1) == currentPosition) {
                    left = (index - 1) * (normalWidth + itemSpacing)
                    top = measuredHeight / 2 - selectedHeight / 2
                    icon = selectedBitmap
                } else {
                    // Pages after the current one are shifted past the wider selected slot: with
                    // normal 10, selected 20, spacing 5 and current page 1, page 3 gets 3*5 + 2*10
                    // + 20 = 55, matching 0–10, 15–35 and 40–50 for the earlier pages.
                    left = (index - 1) * itemSpacing + (index - 2) * normalWidth + selectedWidth
                    top = measuredHeight / 2 - normalHeight / 2
                }
                drawIcon(canvas, left, top, icon)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is the taller of the two icon heights, so the shorter icons are centred
        // within it.
        val height = selectedHeight.coerceAtLeast(normalHeight)
        // With 3 pages, selected 20, normal 10 and spacing 5, the width is 20 + 2*15 = 50, which
        // is where the last icon ends; these fixed sizes replace whatever super.onMeasure derived
        // from the parent's specs.
        val width = selectedWidth + (normalWidth + itemSpacing) * (pageSize - 1)
        setMeasuredDimension(width, height)
    }
}
