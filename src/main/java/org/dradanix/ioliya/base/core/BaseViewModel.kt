/*
 * Gives view models a shared way to run flows of Result2 while publishing tagged ResultState
 * events (Loading, Failure, Completed) on one shared flow. launchForResult starts a coroutine in
 * viewModelScope and hands the flow to execute, which passes every item to the success callback.
 * awaitObject suspends, returns only the first item and rethrows any error. Result2.Error becomes
 * a ServerException and Result2.Failure rethrows its throwable, so both become Failure events
 * through ErrorMapper.
 */
package org.dradanix.ioliya.base.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorMapper
import app.json.Result2
import app.util2.Logger
import app.util2.NetworkMonitor
import app.util2.ResultState
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.net.exception.ServerException

abstract class BaseViewModel : ViewModel() {

    /**
     * No replay and 16 buffer slots. Events emitted while nothing collects are not kept, and a
     * slow collector loses the oldest events beyond 16 instead of suspending emit.
     */
    private val mutableEvents: MutableSharedFlow<ResultState> =
        MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)

    val eventFlow: SharedFlow<ResultState> = mutableEvents.asSharedFlow()

    fun <T> launchForResult(
        tag: String,
        flow: Flow<Result2<T>>,
        success: suspend (T) -> Unit
    ) {
        viewModelScope.launch {
            execute(
                tag,
                flow.map { response ->
                    when (response) {
                        is Result2.Success -> response.data
                        is Result2.Error -> throw ServerException(response.code, response.errorMsg)
                        is Result2.Failure -> throw response.throwable
                    }
                },
                success
            )
        }
    }

    private suspend fun <T> execute(tag: String, flow: Flow<T>, success: suspend (T) -> Unit) {
        // When offline, the flow is never collected. The Failure message gets ":" plus a number
        // from 1 to 1000, since nextInt(1000) gives 0..999 and 1 is added. Completed(true) then
        // closes the request.
        if (!NetworkMonitor.isInternetAvailable()) {
            val throwable = ErrorMapper.INSTANCE.toResponseThrowable(( UnknownHostException()))
            mutableEvents.emit(
                ResultState.Failure(throwable.code, throwable.errMsg + ":" + Random.nextInt(1000).plus(1), tag)
            )
            mutableEvents.emit(ResultState.Completed(true, tag))
            return
        }
        // Loading is only emitted on the online path, so an offline call sees Failure and
        // Completed with no Loading before them.
        mutableEvents.emit(ResultState.Loading(true, 0, tag))
        try {
            // An exception thrown inside the success callback is caught below just like a flow
            // error.
            flow.collect { success(it) }
            mutableEvents.emit(ResultState.Completed(false, tag = tag))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            e.fillInStackTrace()
            val throwable = ErrorMapper.INSTANCE.toResponseThrowable(e)
            Logger.instance.error("exception", throwable.code.toString() + "---"+throwable.errMsg+"---"+e.message+"--"+e.cause+"--"+e)
            mutableEvents.emit(
                ResultState.Failure(throwable.code, throwable.errMsg, tag)
            )
            mutableEvents.emit(ResultState.Completed(true, tag))
        }
    }

    suspend fun <T> awaitObject(
        tag: String,
        flow: Flow<Result2<T>>
    ): T {

        if (!NetworkMonitor.isInternetAvailable()) {
            val throwable = ErrorMapper.INSTANCE.toResponseThrowable(( UnknownHostException()))
            mutableEvents.emit(
                ResultState.Failure(throwable.code, throwable.errMsg + ":" + Random.nextInt(1000).plus(1), tag)
            )
            mutableEvents.emit(ResultState.Completed(true, tag))
            // Unlike execute, the offline case throws the mapped throwable to the caller after
            // emitting the events.
            throw throwable
        }

        return try {
            // first() stops the flow after one item. An empty flow throws NoSuchElementException,
            // which the general catch turns into a Failure.
            val result = flow
                .map { response ->
                    when (response) {
                        is Result2.Success -> response.data
                        is Result2.Error -> throw ServerException(response.code, response.errorMsg)
                        is Result2.Failure -> throw response.throwable
                    }
                }
                .first()
            mutableEvents.emit(ResultState.Completed(false, tag))
            result
        } catch (e: CancellationException) {
            mutableEvents.emit(ResultState.Completed(false, tag)) // 取消时也标记完成
            throw e // 必须重新抛出
        } catch (e: Throwable) {
            val throwable = ErrorMapper.INSTANCE.toResponseThrowable(e)
            mutableEvents.emit(
                ResultState.Failure(throwable.code, throwable.errMsg, tag)
            )
            mutableEvents.emit(ResultState.Completed(true, tag))
            // The original exception is rethrown, not the mapped one, so the caller sees the raw
            // cause.
            throw e
        }
    }

    // 包装异常,返回 null
    suspend fun <T> awaitObjectOrNull(tag: String, flow: Flow<Result2<T>>): T? {
        return try {
            // awaitObject has already emitted Failure and Completed, so this path only logs and
            // returns null.
            awaitObject(tag, flow)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // 统一处理异常：记录日志 → 返回 null
            e.printStackTrace()
            Logger.instance.error("awaitObjectOrNull", "Request failed: ${e.message}")
            null
        }
    }

}
