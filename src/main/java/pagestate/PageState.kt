package pagestate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.dradanix.ioliya.base.databinding.LayoutViewEmptyBinding
import org.dradanix.ioliya.base.databinding.LayoutViewErrorBinding
import org.dradanix.ioliya.base.databinding.LayoutViewLoadingBinding
import org.dradanix.ioliya.base.widget.state.ViewType

/** Receives clicks on a state view (reload, switch source, ...). */
interface ClickListener {
    fun onClick(view: View) {}
}

/** Gives [ClickInterceptor.hide] a state view of its own to lay over the hidden content. */
interface LoadCallback {
    /** The view [ClickInterceptor.hide] lays over the hidden content; null leaves nothing over it. */
    fun createStateView(parent: ViewGroup): StateView? = null
}

/** Lays the search page's empty state (switch source, request film) over the hidden list. */
class DefaultLoadCallback : LoadCallback {
    override fun createStateView(parent: ViewGroup): StateView = SearchEmptyView(parent)
}

/** A state view laid over the content. */
abstract class StateView(val view: View)

class LoadingStateView(parent: ViewGroup) :
    StateView(LayoutViewLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    fun setTopOffset(offset: Int) {
        view.setPadding(view.paddingLeft, offset, view.paddingRight, view.paddingBottom)
    }
}

/** The error/empty page with text and image (layout_view_error). */
class EmptyStateView(parent: ViewGroup, private val binding: LayoutViewErrorBinding =
    LayoutViewErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : StateView(binding.root) {
    fun setText(text: String) { binding.tvContentText.text = text }
    fun setImage(res: Int) { binding.ivErrorImage.setImageResource(res) }
}

/** The no-data page with text and image (layout_view_empty). */
class EmptyImageView(parent: ViewGroup, private val binding: LayoutViewEmptyBinding =
    LayoutViewEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : StateView(binding.root) {
    fun setText(text: String) { binding.tvContentText.text = text }
    fun setImage(res: Int) { binding.ivEmptyImage.setImageResource(res) }
}

/**
 * Wraps [content] in a frame ([rootView]) that can lay a loading or empty state over it. When the content
 * already sits in a parent, the frame takes its place there.
 */
class ClickInterceptor(private val content: View, private var listener: ClickListener? = null) {
    val rootView: FrameLayout = FrameLayout(content.context)
    private var stateView: StateView? = null
    private var loadCallback: LoadCallback? = null

    init {
        val parent = content.parent as? ViewGroup
        val index = parent?.indexOfChild(content) ?: -1
        val params = content.layoutParams
        parent?.removeView(content)
        rootView.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (parent != null) parent.addView(rootView, index, params)
    }

    fun createView(): View = rootView

    fun setLoadCallback(callback: LoadCallback) { loadCallback = callback }

    fun setOnReloadListener(listener: ClickListener) { this.listener = listener }

    /** Shows the state view [T] for [type] over the content and hands it to [block]. */
    inline fun <reified T : StateView> setState(type: ViewType, block: (T) -> Unit) {
        block(showState(T::class.java))
    }

    fun <T : StateView> showState(cls: Class<T>): T {
        clear()
        @Suppress("UNCHECKED_CAST")
        val state = when (cls) {
            LoadingStateView::class.java -> LoadingStateView(rootView)
            EmptyImageView::class.java -> EmptyImageView(rootView)
            else -> EmptyStateView(rootView)
        } as T
        attach(state)
        return state
    }

    private fun attach(state: StateView) {
        state.view.setOnClickListener { listener?.onClick(it) }
        forEachClickable(state.view) { v -> v.setOnClickListener { listener?.onClick(it) } }
        rootView.addView(state.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        stateView = state
    }

    private fun forEachClickable(view: View, action: (View) -> Unit) {
        if (view is ViewGroup) for (i in 0 until view.childCount) forEachClickable(view.getChildAt(i), action)
        else if (view.isClickable) action(view)
    }

    /** Removes the state view. */
    fun clear() {
        stateView?.let { rootView.removeView(it.view) }
        stateView = null
    }

    /** Shows the content, no state over it. */
    fun show() {
        clear()
        content.visibility = View.VISIBLE
    }

    /** Takes the state view away; a load callback's own state view (the search page's empty state) is laid over the hidden content. */
    fun hide() {
        clear()
        loadCallback?.createStateView(rootView)?.let {
            content.visibility = View.INVISIBLE
            attach(it)
        }
    }

    fun reset() = show()
}
