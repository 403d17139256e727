/*
 * A RecyclerView decoration that puts a 1dp gap, never less than 1px, to the right of items. Under
 * GridLayoutManager it also draws a 15dp-tall line in that gap, centered on each item's vertical
 * middle. getItemOffsets and onDraw use the same column test, so every line lands in space that
 * was reserved for it. Items in the last grid column get neither the gap nor the line.
 */
package com.dorvofen.xytx.film.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvofen.xytx.film.ColorIds

/**
 * 详细竖排：仅 grid 竖排不是换行item才有分割线
 */
class GridDividerDecoration @JvmOverloads constructor(
    private val context: Context,
    private val color: Int = ContextCompat.getColor(context, ColorIds.gray_e8e8e8),
) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val density = context.resources.displayMetrics.density
    /**
     * Rounding down on low-density screens could give 0, so the width is held at a minimum of 1px.
     */
    private val dividerWidth = (1 * density).toInt().coerceAtLeast(1)
    private val dividerLength = (15 * density).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return

        val lm = parent.layoutManager
        if (lm is GridLayoutManager) {
            val spanCount = lm.spanCount
            // A result of 0 marks the last column. With spanCount 3, positions 2, 5 and 8 get no
            // gap. The test counts each position as one span.
            val column = (pos + 1) % spanCount
            if (column != 0) {
                outRect.right = dividerWidth
            }
        } else {
            // 非 Grid 布局：只给非最后一个留右边距
            if (pos < state.itemCount - 1) {
                outRect.right = dividerWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only grids get the visible line.
        val lm = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = lm.spanCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            val column = (pos + 1) % spanCount
            if (column != 0) {
                val lp = child.layoutParams as RecyclerView.LayoutParams
                // The line starts just past the child's right margin, which is inside the offset
                // that getItemOffsets reserved.
                val left = child.right + lp.rightMargin
                val right = left + dividerWidth
                val centerY = (child.top + child.bottom) / 2
                // Integer halving, so an odd dividerLength loses one pixel in total.
                val top = centerY - dividerLength / 2
                val bottom = centerY + dividerLength / 2
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }
}
