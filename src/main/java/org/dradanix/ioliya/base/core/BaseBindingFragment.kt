/*
 * Base Fragment that builds its ViewBinding by reflection from the subclass's type argument, keeps
 * it only while the view exists, and runs a one-time data load. onAttach stores the context and
 * activity. onCreateView inflates the binding and can wrap its root in a ClickInterceptor, and
 * onViewCreated runs initViews and then initViewModel. The first onResume while the fragment is
 * not hidden calls loadData. The binding is cleared in onDestroyView, but the load flag is reset
 * only in onDestroy.
 */
package org.dradanix.ioliya.base.core

import pagestate.ClickInterceptor
import pagestate.ClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * ✅ 反射拿到泛型类
     */
    private fun getBindingClass(): Class<*> {
        // Only the immediate generic superclass is read. The concrete fragment must therefore
        // extend this class, or a subclass such as BaseVMFragment, directly with a concrete
        // binding type; otherwise the lookup yields null and error() throws IllegalStateException.
        val clazz = this::class.java

        // 找到当前类的泛型父类
        val superType = clazz.genericSuperclass as? ParameterizedType

        // 取出泛型 VB 的 Class
        val vbClass = superType?.actualTypeArguments
            ?.filterIsInstance<Class<*>>()
            ?.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }

        return vbClass ?: error("泛型参数必须继承自 ViewBinding")
    }

    /**
     * ✅ 通过反射调用 inflate(LayoutInflater)
     */
    @Suppress("UNCHECKED_CAST")

    fun inflateBinding(): VB {
        val bindingClass = getBindingClass()
        val inflateMethod: Method = bindingClass
            .getMethod("inflate", LayoutInflater::class.java)
        // This calls the generated static inflate(LayoutInflater), so the receiver is null and no
        // parent container is passed.
        return inflateMethod.invoke(null, layoutInflater) as VB
    }

    // 内部持有 binding（可空）
    private var _binding: VB? = null

    /** Non-null between onCreateView and onDestroyView. */
    protected val binding: VB get() = checkNotNull(_binding)

    /** 对外统一用 requireBinding() —— 类型已是 VB，不再用 as VB */
    fun requireBinding(): VB = checkNotNull(_binding)
    /**
     * This is read only in onCreateView, so it must be set before the view is created to have any
     * effect.
     */
    var clickEnabled =false
    lateinit var fragmentActivity: FragmentActivity
    lateinit var mContext: Context

    protected var isLoaded = false

    private var clickWrapper: ClickInterceptor? = null
    @CallSuper
    protected open fun onFragmentAttached() {}

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        fragmentActivity = requireActivity()
        onFragmentAttached()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding()

        if (clickEnabled) {
            clickWrapper = ClickInterceptor(binding.root, object : ClickListener {
                override fun onClick(view: View) {
                    super.onClick(view)
                }
            })
            // 给 Fragment 使用
            return clickWrapper!!.createView()
        } else {
            return binding.root
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }
    /**
     * 初始化view
     */
    abstract fun initViews()
    /**
     * ViewModel 相关初始化，在 initViews() 之后调用
     */
    open fun initViewModel() {

    }

    /**
     * 懒加载，首次 onResume 且页面未隐藏时触发，onDestroy 后重置
     */
    abstract fun loadData()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        clickWrapper = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden via hide() skips the load. Because isLoaded is reset in onDestroy
        // rather than onDestroyView, a view recreated from the back stack does not load again.
        if (!isLoaded && !isHidden) {
            loadData()
            isLoaded = true
        }
    }
}
