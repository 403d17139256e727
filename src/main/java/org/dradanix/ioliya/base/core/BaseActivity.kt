/*
 * Inflates a subclass's view binding by reflection, optionally wraps it in a title bar and a
 * page-state container, and runs a fixed setup order. attachBaseContext fills context and
 * fragmentActivity first. onCreate then forces portrait, enables edge-to-edge, sets the window
 * background, builds the content view, and calls initListener, initView, initViewModel and
 * initData in that order. needTitleBar and loadingState pick the layout once during inflation, and
 * the title bar binding and page-state wrapper exist only in the layouts that built them. A window
 * insets listener sizes the status bar spacer and reports top-inset changes through
 * onInsetsChanged.
 */
package org.dradanix.ioliya.base.core

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.dorvofen.xytx.film.R
import java.lang.reflect.ParameterizedType
import org.dradanix.ioliya.base.databinding.ActivityBaseBinding
import org.dradanix.ioliya.base.databinding.TitleBarBinding
import org.dradanix.ioliya.base.ext.getStatusBarHeight
import org.dradanix.ioliya.base.widget.state.ViewType
import pagestate.ClickInterceptor
import pagestate.ClickListener
import pagestate.EmptyImageView
import pagestate.EmptyStateView
import pagestate.LoadingStateView

/**
 * VB must be given as a concrete ViewBinding type argument on the subclass's direct superclass
 * declaration, because getBindingClass reads it from genericSuperclass; a generic class in between
 * leaves no ParameterizedType and inflation fails with an error.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var context: Context
    lateinit var fragmentActivity: FragmentActivity
    val mActivity: FragmentActivity get() = fragmentActivity
    lateinit var binding: VB
    lateinit var baseBinding: ActivityBaseBinding
    var needTitleBar = false
        /**
         * The setter gets another JVM name because the explicit setNeedTitleBar(Boolean) function
         * below would otherwise have the same JVM signature.
         */
        @JvmName("updateNeedTitleBar") set
    lateinit var titleBarBinding: TitleBarBinding
    /**
     * Last top system-bar inset handled by the insets listener; it starts at 0, so a first inset
     * whose top is 0 triggers no update.
     */
    var statusBarHeight: Int = 0
    /**
     * Color resource id applied to the title bar and status bar spacer only when they are
     * inflated; changing it afterwards repaints nothing.
     */
    var barColor = R.color.white
    var defaultBarColor = barColor

    private lateinit var pageStateView: ClickInterceptor
    var loadingState = false

    /**
     * One shared params instance; each inflation passes it to exactly one addView call.
     */
    private val matchParentParams =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * ViewModel hooks, called after initView (mirrors BaseBindingFragment).
     */
    open fun initViewModel() {}

    fun setNeedTitleBar(need: Boolean) {
        needTitleBar = need
    }

    /**
     * The title bar text; setting it calls setTitle2.
     */
    var titleTx: String = ""
        set(value) {
            // Before the title bar is inflated setTitle2 does nothing, and the stored value is not
            // applied again later.
            field = value
            setTitle2(value)
        }

    open fun initListener() { }

    open fun onClickRight(view: View) {}

    open fun closePage() {
        finish()
    }

    /**
     * Runs from attachBaseContext, before onCreate, so the window content and binding do not exist
     * yet.
     */
    open fun onContextAttached() {

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Set here so subclasses can use context in onContextAttached and in property hooks
        // before onCreate.
        context = this
        fragmentActivity = this
        onContextAttached()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding() {
        // Throws IllegalStateException when no ViewBinding type argument is found.
        val bindingClass = getBindingClass() ?: error("must extend ViewBinding")
        val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null, layoutInflater) as VB
        // needTitleBar and loadingState are read once here, so they must be set before onCreate
        // reaches inflateBinding; later changes do not alter the layout.
        if (needTitleBar) {
            baseBinding = ActivityBaseBinding.inflate(layoutInflater)
            titleBarBinding = TitleBarBinding.inflate(layoutInflater)
            titleBarBinding.apply {
                actvCenterTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                acivBack.setImageResource(R.drawable.ic_back_black)
                root.setBackgroundColor(ContextCompat.getColor(context, barColor))
                acivBack.setOnClickListener { closePage() }
                actvRightText.setOnClickListener { onClickRight(it) }
                viewStatusBar.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        barColor
                    )
                )
            }

            // The title bar is added before the content, so it comes first in the base root.
            baseBinding.root.addView(
                titleBarBinding.root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            if (loadingState) {
                // This listener only defers to the interface's default onClick.
                pageStateView = ClickInterceptor(binding.root, object : ClickListener {
                    override fun onClick(view: View) {
                        super.onClick(view)
                    }
                })
                baseBinding.root.addView(pageStateView.rootView, matchParentParams)
            } else {
                baseBinding.root.addView(binding.root, matchParentParams)
            }
            // With a title bar, insets are handled on the base root, which holds both the spacer
            // and the content.
            initStatusBar(baseBinding.root)
            setContentView(baseBinding.root)
        } else {
            // Without a title bar, the listener goes on the binding root, which the page-state
            // wrapper then holds when loadingState is set.
            initStatusBar(binding.root)
            if (loadingState) {
                pageStateView = ClickInterceptor(binding.root, DefaultClickListener())
                setContentView(pageStateView.rootView)
            } else {
                setContentView(binding.root)
            }
        }

    }

    private fun getBindingClass(): Class<VB>? {
        val superClass = javaClass.genericSuperclass
        return (superClass as? ParameterizedType)
            ?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            ?.let { it as? Class<VB> }
    }

    /**
     * 初始化状态栏
     */
    open fun initStatusBar(view: View) {
        // Android 10+: turn off the navigation bar contrast scrim
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusHeight = systemBars.top
            // Reacts only when the top inset changes; a change in left, right or bottom alone does
            // not call onInsetsChanged. Example: top 0 to 72 sets the spacer to 72px and stores
            // 72; a later bottom-only change is skipped.
            if (statusBarHeight != statusHeight) {
                if (needTitleBar) {
                    titleBarBinding.viewStatusBar.let {
                        // The cast requires viewStatusBar to sit inside a ConstraintLayout,
                        // otherwise it throws ClassCastException.
                        val lp = it.layoutParams as ConstraintLayout.LayoutParams
                        lp.height = systemBars.top
                        it.layoutParams = lp
                    }
                } else {
                    // Clears the root's padding instead of applying the insets, so the content is
                    // not inset here; subclasses can use onInsetsChanged for that.
                    v.setPadding(0, 0, 0, 0)
                }
                onInsetsChanged(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                statusBarHeight = systemBars.top
            }
            // The insets are returned as they are, not consumed.
            insets
        }
    }

    open fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and edge-to-edge are both set before super.onCreate and before any content
        // view exists.
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Uses context, which attachBaseContext has already set.
        applyWindowBackground()
        inflateBinding()
        // The binding is already inflated here, so initListener and initView can use binding
        // views.
        initListener()
        initView(savedInstanceState)
        initViewModel()
        initData()
    }

    open fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white))
    }

    fun showLoading() {
        // Every page-state call is a no-op unless loadingState was set and the wrapper was built.
        if (loadingState && ::pageStateView.isInitialized) {
            pageStateView.apply {
                // Earlier state is cleared before the loading view is set.
                clear()
                setState<LoadingStateView>(ViewType.LOADING) {
                    val statusBarHeight = this@BaseActivity.getStatusBarHeight()
                    // Example: at density 3.0, 48dp is 144px; with a 72px status bar the loading
                    // view is pushed down 216px.
                    val toolBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
                    it.setTopOffset(statusBarHeight + toolBarHeight)
                }
            }
        }
    }

    fun showContent() {
        if (loadingState && ::pageStateView.isInitialized) {
            pageStateView.apply {
                show()
            }
        }
    }

    fun hideLoading() {
        if (loadingState && ::pageStateView.isInitialized) {
            pageStateView.apply {
                hide()
            }
        }

    }

    fun resetPageState() {
        if (loadingState && ::pageStateView.isInitialized) {
            pageStateView.apply {
                reset()
            }
        }
    }

    /**
     * EMPTY为显示无数据页面
     */
    fun showEmptyState(content: String, image: Int) {
        // This accesses pageStateView without the isInitialized check, so loadingState must be true
        // before inflation or the lateinit access throws.
        resetPageState()
        // An image of -1 skips setImage and leaves the view's own image.
        pageStateView.setState<EmptyStateView>(ViewType.EMPTY) {
            it.setText(content)
            if (image != -1) {
                it.setImage(image)
            }
        }
    }

    fun showEmptyWithImage(content: String, image: Int) {
        // Unlike showEmptyState this calls showContent instead of reset before setting the state,
        // and it also touches pageStateView without an isInitialized check.
        showContent()
        pageStateView.setState<EmptyImageView>(ViewType.EMPTY) {
            it.setText(content)
            if (image != -1) {
                it.setImage(image)
            }
        }
    }

    /**
     * Click listener that keeps the interface's default click handling.
     */
    class DefaultClickListener : ClickListener {
        override fun onClick(view: View) {
            super.onClick(view)
        }
    }

    fun setTitle2(title: String) {
        // Does nothing when the page has no title bar or it has not been inflated yet.
        if (needTitleBar && ::titleBarBinding.isInitialized) {
            titleBarBinding.actvCenterTitle.text = title
        }
    }


}
