// Stand-in for the unserved BannerViewPager library's carousel (in the package the app's binding names):
// a FrameLayout holding a ViewPager2 and a slider indicator, with only the members the app calls. Pages
// turn by themselves every few seconds while the registered lifecycle is resumed; a tap on a page reaches
// the page-click listener with its position.
package com.dorvofen.xytx.film.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.base.BaseIndicatorView

class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val pager = ViewPager2(context)
    private val indicator = SliderIndicator(context)
    private var adapter: BaseBannerAdapter<Any?, RecyclerView.ViewHolder>? = null
    private var pageClick: ((View, Int) -> Unit)? = null
    private var interval = 3000L
    private var resumed = false

    /** Ms of the page turn; ViewPager2 keeps its own smooth-scroll speed, so it only paces auto-turns. */
    private var scrollDuration = 800

    /** The current pages (empty until refreshData). */
    val data: List<Any?>
        get() = adapter?.data ?: emptyList()

    private val turn = object : Runnable {
        override fun run() {
            val count = data.size
            if (resumed && count > 1) {
                pager.currentItem = (pager.currentItem + 1) % count
                postDelayed(this, interval + scrollDuration)
            }
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        lp.bottomMargin = (8 * resources.displayMetrics.density).toInt()
        addView(indicator, lp)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.currentPosition = position
            }
        })
    }

    fun registerLifecycleObserver(lifecycle: Lifecycle): BannerViewPager {
        lifecycle.addObserver(this)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BaseBannerAdapter<*, *>): BannerViewPager {
        this.adapter = adapter as BaseBannerAdapter<Any?, RecyclerView.ViewHolder>
        return this
    }

    fun setPageMargin(px: Int): BannerViewPager {
        pager.setPageTransformer(MarginPageTransformer(px))
        return this
    }

    /** 4 draws rounded bars; any other style draws dots. */
    fun setIndicatorStyle(style: Int): BannerViewPager {
        indicator.style = style
        return this
    }

    fun setIndicatorSliderColor(checkedColor: Int, normalColor: Int): BannerViewPager {
        indicator.checkedColor = checkedColor
        indicator.normalColor = normalColor
        return this
    }

    fun setIndicatorSliderWidth(checkedWidth: Int, normalWidth: Int): BannerViewPager {
        indicator.checkedWidth = checkedWidth
        indicator.normalWidth = normalWidth
        return this
    }

    fun setScrollDuration(ms: Int): BannerViewPager {
        scrollDuration = ms
        return this
    }

    /** Lets the neighbouring pages show this many px on each side. */
    fun setRevealWidth(left: Int, right: Int): BannerViewPager {
        (pager.getChildAt(0) as? RecyclerView)?.apply {
            setPadding(left, 0, right, 0)
            clipToPadding = false
        }
        return this
    }

    fun setOnPageClickListener(listener: (View, Int) -> Unit): BannerViewPager {
        pageClick = listener
        return this
    }

    /** Puts the adapter into the pager; call after the setters. */
    fun create(): BannerViewPager {
        val a = adapter ?: throw IllegalStateException("setAdapter() must be called before create()")
        a.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                indicator.pageSize = a.itemCount
            }
        })
        pager.adapter = a
        (pager.getChildAt(0) as? RecyclerView)?.addOnChildAttachStateChangeListener(
            object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    view.setOnClickListener { v ->
                        val position = (pager.getChildAt(0) as RecyclerView).getChildAdapterPosition(v)
                        if (position != RecyclerView.NO_POSITION) pageClick?.invoke(v, position)
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        return this
    }

    /** Replaces the pages and starts again from the first. */
    fun refreshData(list: List<*>?) {
        val a = adapter ?: return
        a.data = list?.toList() ?: emptyList()
        a.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        indicator.currentPosition = 0
        indicator.visibility = if (a.itemCount > 1) View.VISIBLE else View.GONE
        restartTurning()
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        restartTurning()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        removeCallbacks(turn)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        removeCallbacks(turn)
    }

    private fun restartTurning() {
        removeCallbacks(turn)
        if (resumed) postDelayed(turn, interval)
    }

    private class SliderIndicator(context: Context) : BaseIndicatorView(context) {
        var style = 0
        var checkedColor = Color.WHITE
        var normalColor = Color.GRAY
        private val density = context.resources.displayMetrics.density
        var checkedWidth = (8 * density).toInt()
        var normalWidth = (8 * density).toInt()
        private val gap = 4 * density
        private val barHeight = 4 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = RectF()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val n = pageSize
            val width = if (n == 0) 0 else checkedWidth + (n - 1) * (normalWidth + gap)
            setMeasuredDimension(width.toInt(), maxOf(barHeight, checkedWidth.toFloat(), normalWidth.toFloat()).toInt())
        }

        override fun onDraw(canvas: Canvas) {
            var left = 0f
            val centerY = measuredHeight / 2f
            for (i in 0 until pageSize) {
                val checked = i == currentPosition
                val w = (if (checked) checkedWidth else normalWidth).toFloat()
                val h = if (style == 4) barHeight else w
                paint.color = if (checked) checkedColor else normalColor
                rect.set(left, centerY - h / 2, left + w, centerY + h / 2)
                canvas.drawRoundRect(rect, h / 2, h / 2, paint)
                left += w + gap
            }
        }
    }
}
