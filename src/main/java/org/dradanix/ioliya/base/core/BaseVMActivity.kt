/*
 * Activity base that routes a ViewModel's event stream to overridable hooks and follows network
 * validity while the activity is started. initViewModel collects provideViewModel().eventFlow and
 * sends Loading, Failure and Completed results to onLoading, onError and onCompleted, whose
 * default bodies only log through Logger.error. onStart registers a single network listener with
 * NetworkMonitor, and onStop removes it.
 */
package org.dradanix.ioliya.base.core

import androidx.viewbinding.ViewBinding
import app.util2.Logger
import app.util2.NetworkMonitor
import app.util2.ResultState
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

/**
 * 扩展 BaseActivity，增加 ViewModel 支持
 *
 * @param VM ViewModel 类型
 * @param V ViewBinding 类型
 */
abstract class BaseVMActivity<VM : BaseViewModel, V : ViewBinding> : BaseActivity<V>() {

    /**
     * 事件流收集：
     * - Loading -> onLoading()
     * - Failure -> onError()
     * - Completed -> onCompleted()
     */
    override fun initViewModel() {
        super.initViewModel()
        // 统一订阅 BaseViewModel 内部通道，集中处理加载/错误/完成态
        provideViewModel().eventFlow.collectLastWithLifecycle(lifecycle) { event ->
            when (event) {
                is ResultState.Loading -> dispatchLoadingEvent(event)
                is ResultState.Failure -> dispatchErrorEvent(event)
                is ResultState.Completed -> handleCompleted(event)
            }
        }
    }

    private fun dispatchLoadingEvent(event: ResultState.Loading) {
        Logger.error("BaseVMActivity observer", "loading=${event.loading}, tag=${event.tag}")
        onLoading(event)
    }

    private fun dispatchErrorEvent(event: ResultState.Failure) {
        onError(event)
    }

    protected open fun onLoading(event: ResultState.Loading) {
        Logger.error(
            tag = "observer",
            message = "loading=${event.loading}, tag=${event.tag}"
        )
    }

    protected open fun onError(event: ResultState.Failure) {
        Logger.error(tag = "observer", message = "onError=${event.code}---${event.message},---tag=${event.tag}")
        handleError(event)
    }

    private  fun handleError(error: ResultState.Failure) {
        when (error.code) {
        }
    }

    private fun handleCompleted(event: ResultState.Completed) {
        onCompleted(event)
    }

    protected open fun onCompleted(event: ResultState.Completed) {
        Logger.error(
            tag = "observer",
            message = "completed hasError=${event.hasError}, tag=${event.tag}"
        )
    }
    /**
     * 提供 VM 实例
     */
    protected abstract fun provideViewModel(): VM

    /**
     * 网络状态变化回调
     */
    protected open fun onNetworkChanged(network:Boolean) {
        Logger.error("onNetworkChanged", "onNetworkChanged：网络状况---${network}")

    }


    /**
     * The listener is held as one field so that removeValidatedListener in onStop receives the
     * same function instance that onStart registered. A lambda built inline in each method would
     * be a different object.
     */
    private val networkListener: (Boolean) -> Unit = { onNetworkChanged(it) }

    override fun onStart() {
        super.onStart()
        // 添加网络状态变化监听器
        NetworkMonitor.addValidatedListener(networkListener)
    }

    override fun onStop() {
        super.onStop()
        // 移除网络状态变化监听器
        NetworkMonitor.removeValidatedListener(networkListener)
    }
}
