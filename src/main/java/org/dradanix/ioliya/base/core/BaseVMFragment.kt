/*
 * Fragment counterpart of the ViewModel base: once the view exists, it collects the ViewModel's
 * eventFlow. Each Loading, Failure or Completed result goes straight to onLoading, onError or
 * onCompleted, whose defaults log, and onError also calls handleError.
 */
package org.dradanix.ioliya.base.core

import androidx.viewbinding.ViewBinding
import app.util2.Logger
import app.util2.ResultState
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

/**
 * 带 ViewModel 的 Fragment 基类，集中处理事件通知。
 *
 * @param VM 继承 [BaseViewModel] 的 ViewModel 类型
 * @param V ViewBinding 类型
 */
abstract class BaseVMFragment<VM : BaseViewModel, V : ViewBinding> : BaseBindingFragment<V>() {

    protected abstract fun provideViewModel(): VM

    override fun initViewModel() {
        super.initViewModel()
        // initViewModel runs from onViewCreated, when viewLifecycleOwner is available. Binding
        // collection to the view lifecycle instead of the fragment's ties it to the current view,
        // and each recreated view starts a new collection.
        viewLifecycleOwner.lifecycle.run {
            // 这里的 lifecycle 是 Fragment 视图的 lifecycle
            provideViewModel().eventFlow.collectLastWithLifecycle(this) { event ->
                when (event) {
                    is ResultState.Loading -> onLoading(event)
                    is ResultState.Failure -> onError(event)
                    is ResultState.Completed -> onCompleted(event)
                }
            }
        }
    }

    protected open fun onLoading(event: ResultState.Loading) {
        Logger.error("BaseVMFragment observer", "loading=${event.loading}, tag=${event.tag}")
    }

    protected open fun onError(event: ResultState.Failure) {
        Logger.error("BaseVMFragment observer", "error=${event.code}---${event.message}---tag=${event.tag}")
        handleError(event)
    }

    private  fun handleError(error: ResultState.Failure) {
        when (error.code) {
        }
    }

    protected open fun onCompleted(event: ResultState.Completed) {
        Logger.error("BaseVMFragment observer", "completed hasError=${event.hasError}, tag=${event.tag}")
    }
}
