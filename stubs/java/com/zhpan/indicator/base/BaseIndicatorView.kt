// Stand-in for the unserved viewpagerindicator library's base view (com.zhpan.indicator.base.BaseIndicatorView):
// a View that knows how many pages there are and which one is selected; subclasses draw it.
package com.zhpan.indicator.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BaseIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var pageSize: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var currentPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }
}
