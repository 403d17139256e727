/*
 * A vertical bar that stacks a divider, a four-column grid of tab buttons and an adjustable
 * spacer, and switches fragments in a container as tabs are picked. setup must supply the
 * activity, container id and saved state; until then isReady is false and showTab does nothing.
 * Tabs registered with addTab are keyed by position, and showTab hides the previous fragment
 * capped at STARTED, adds or shows the target capped at RESUMED, records currentPosition and
 * commits. The buttons come from the TabProvider list, while saveState and restoreState carry
 * currentPosition across recreation.
 */
package com.dorvofen.xytx.film.widget.bottombar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tabs.TabAdapter
import app.tabs.TabProvider
import app.util2.Logger
import com.dorvofen.xytx.film.ColorIds
import com.dorvofen.xytx.film.bean.TabEntity
import adapters.BaseAdapter
import java.lang.ref.WeakReference

/**
 * 底部导航栏View
 */
class BottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // Activity的弱引用
    private var activityRef: WeakReference<FragmentActivity>? = null

    // FragmentManager实例
    private var fragmentManager: FragmentManager? = null

    // Fragment的容器ID
    @IdRes
    private var containerId: Int = 0

    // 底部占位视图
    private var bottomPlaceholder: View? = null

    // 懒加载初始化TabAdapter
    private val tabAdapter by lazy { TabAdapter() }

    // Tab切换监听器
    fun interface TabSelectListener {
        fun onTabSelected(position: Int)
    }

    private var tabSelectListener: TabSelectListener? = null

    fun setTabSelectListener(listener: TabSelectListener) {
        tabSelectListener = listener
    }

    // Tab实体映射
    private val tabEntities: MutableMap<Int, TabEntity> = mutableMapOf()

    // 当前选中位置
    var currentPosition: Int = RecyclerView.NO_POSITION
        private set

    // 初始化
    init {
        orientation = VERTICAL
        initViews()
    }

    /**
     * 添加Tab
     */
    fun addTab(
        position: Int, fragmentClass: Class<*>, args: Bundle? = null, tag: String = "tab_${position}"
    ) {
        if (position < 0) return
        tabEntities[position] = TabEntity(fragmentClass, args, tag)
        // Registering the entry for the already-current position after setup shows it right away,
        // since an earlier showTab for a position with no entry commits nothing and leaves
        // currentPosition unchanged.
        if (position == currentPosition && isReady()) {
            showTab(position)
        }
    }

    private fun isValidPosition(position: Int): Boolean {
        // Validity is checked against the adapter's button count, not against tabEntities, so a
        // position with a button but no registered entry passes here.
        return position in 0 until tabAdapter.itemCount
    }

    /**
     * 显示指定位置的Tab
     */
    fun showTab(position: Int) {
        if (!isReady() || !isValidPosition(position)) return

        val activity = activityRef?.get() ?: return
        val fm = fragmentManager ?: return

        fm.beginTransaction().apply {
            // Reordering lets the fragment manager optimise the hide and add or show operations as
            // one batch.
            setReorderingAllowed(true)

            try {
                // 隐藏当前Tab
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition != position) {
                    // The previous fragment stays attached but hidden, and the STARTED cap pauses
                    // it while keeping its view.
                    tabEntities[currentPosition]?.let { entity ->
                        fm.findFragmentByTag(entity.tag)?.let { fragment ->
                            hide(fragment)
                            setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                        }
                    }
                }

                // 获取目标Tab
                tabEntities[position]?.let { entity ->
                    var fragment = fm.findFragmentByTag(entity.tag)

                    // A fragment is created through the fragment factory only when none carries
                    // the tag, and its arguments are set before it is added.
                    if (fragment == null) {
                        // 创建新Fragment
                        fragment = fm.fragmentFactory.instantiate(
                            activity.classLoader, entity.fragmentClass.name
                        )

                        entity.args?.let { args ->
                            fragment?.arguments = args
                        }

                        add(containerId, fragment, entity.tag)
                    } else {
                        // 显示已存在的Fragment
                        show(fragment)
                    }

                    // 设置生命周期状态
                    fragment?.let {
                        setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    }

                    // 更新当前位置
                    currentPosition = position
                    // Both the field and the adapter are updated before the commit, so the
                    // highlighted button follows currentPosition even if the commit is deferred.
                    tabAdapter.selectTab(position)

                    // After state is saved, a plain commit would throw IllegalStateException, so
                    // the switch is allowed to be lost if the activity is restored.
                    if (fm.isStateSaved) {
                        commitAllowingStateLoss()
                    } else {
                        commit()
                    }
                }
            } catch (e: Exception) {
                // Operations recorded before the exception are dropped without being committed.
                onTabSwitchError(position, e)
            }
        }
    }

    // Tab切换异常处理
    private fun onTabSwitchError(position: Int, exception: Exception) {
        // 记录异常
        Logger.instance.error("BottomView", "showTab($position) failed: $exception")
    }

    /**
     * 绑定Activity
     */
    private fun bindActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
        fragmentManager = activity.supportFragmentManager
    }


    /**
     * 初始化视图
     */
    private fun initViews() {
        // RecyclerView作为Tab按钮容器
        val tabContainer = RecyclerView(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // With four columns, a fifth tab wraps onto a second row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = tabAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // 底部占位视图（适配不同高度）
        bottomPlaceholder = View(context).apply {
            // The spacer starts with zero height until setBottomViewHeight changes it.
            layoutParams = LayoutParams(MATCH_PARENT, 0)
        }

        // Tab点击事件
        tabAdapter.setOnItemClickListener { adapter, item, position ->
            handleTabClick(adapter, item, position)
        }
        // 初始化Tab数据
        TabProvider.INSTANCE.tabs.takeIf { it.isNotEmpty() }?.let { tabList ->
            tabAdapter.submitList(tabList)
        }

        // 分隔线
        val divider = View(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, 1)
            setBackgroundColor(ContextCompat.getColor(context, ColorIds.color_e5e5e5))
        }

        // 添加视图
        addView(divider)
        // The order of these calls places the divider above the buttons and the spacer at the
        // bottom.
        addView(tabContainer)
        addView(bottomPlaceholder)
    }

    /**
     * 处理Tab点击
     */
    private fun handleTabClick(
        adapter: BaseAdapter<*, *>,
        item: View,
        position: Int,
    ) {
        if (!isValidPosition(position)) return

        // 相同Tab不重复切换
        if (position == currentPosition) return

        tabAdapter.selectTab(position)
        showTab(position)
        // The listener is called even when showTab returned early, for example before setup.
        tabSelectListener?.onTabSelected(position)
    }


    /**
     * 恢复状态
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        var position = 0
        // 恢复保存的位置
        savedInstanceState?.let {
            // A bundle without the key restores position 0.
            position = it.getInt(STATE_CURRENT_POSITION, 0)
            currentPosition = position
            Logger.instance.error("savedInstanceState", "savedInstanceState:" + position)
        }

        // A saved position of 5 with four buttons, or no saved state at all, which leaves
        // NO_POSITION (-1), falls back to the first tab if any exist.
        if (isValidPosition(currentPosition)) {
            tabAdapter.selectTab(currentPosition)
            showTab(currentPosition)
        } else if (tabAdapter.itemCount > 0) {
            tabAdapter.selectTab(0)
            showTab(0)
        }
    }

    /**
     * Binding and the container id must be set before restoreState, because showTab does nothing
     * until isReady holds.
     */
    fun setup(activity: FragmentActivity, @IdRes containerId: Int, savedInstanceState: Bundle?) {
        bindActivity(activity)
        setupContainer(containerId)
        restoreState(savedInstanceState)
    }

    // 暴露生命周期事件方法供调用者使用
    fun onDestroy() = release()

    fun saveState(outState: Bundle) {
        outState.putInt(STATE_CURRENT_POSITION, currentPosition)
    }

    /**
     * 释放资源
     */
    private fun release() {
        // Fragments already added stay in the fragment manager; only this view's references and
        // tab entries are dropped, which makes isReady false afterwards.
        tabSelectListener = null
        activityRef?.clear()
        activityRef = null
        fragmentManager = null
        bottomPlaceholder = null
        tabEntities.clear()
    }

    companion object {
        private const val STATE_CURRENT_POSITION = "STATE_CURRENT_POSITION"
    }

    /**
     * 设置底部占位高度
     */
    fun setBottomViewHeight(height: Int) {
        // Replacing the layout params also requests a new layout, so the spacer resizes right
        // away.
        bottomPlaceholder?.layoutParams = LayoutParams(MATCH_PARENT, height)
    }

    fun setupContainer(@IdRes containerId: Int) {
        this.containerId = containerId
    }

    /**
     * 检查组件是否准备就绪
     */
    fun isReady(): Boolean {
        val activity = activityRef?.get()
        // A container id of 0 counts as not set.
        return activity != null && fragmentManager != null && containerId != 0
    }
}
