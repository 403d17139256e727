/*
 * Starts collecting a flow in a lifecycle's coroutine scope, gated by flowWithLifecycle so values
 * are collected only while the lifecycle is at least minActiveState (STARTED by default), with
 * collection restarting when it reaches that state again. The "Last" variants conflate, so a slow
 * collector skips to the newest value. The Lifecycle overload of collectLastWithLifecycle also
 * uses collectLatest, which cancels a running onEach when a newer value arrives. The top-level
 * forwarders exist for Java callers.
 */
package org.dradanix.ioliya.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
){
    // The call returns at once; the launched job ends when the scope is cancelled on destroy.
    lifecycleOwner.lifecycleScope.launch {
        flowWithLifecycle(
            lifecycleOwner.lifecycle,
            minActiveState
        )
            .conflate()
            .collect{action(it)}
    }
}

fun <T> Flow<T>.collectLastWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
){
    lifecycle.coroutineScope.launch {
        flowWithLifecycle(
            lifecycle,
            minActiveState
        )
            .conflate()
            .collectLatest {
                // A value arriving mid-call cancels this onEach, so it must tolerate cancellation.
                onEach(it)
            }
    }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        flowWithLifecycle(
            lifecycle,
            minActiveState
        ).collect {
            // Values arrive in order; a slow onEach suspends the upstream producer.
            onEach(it)
        }
    }
}

/**
 * The extension already compiles to a static method with this same signature, so a distinct JVM
 * name avoids the clash.
 */
@JvmName("collectLastWithLifecycleOf")
fun <T> collectLastWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) = flow.collectLastWithLifecycle(lifecycle, minActiveState, onEach)

@JvmName("collectWithLifecycleOf")
fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) = flow.collectWithLifecycle(lifecycle, minActiveState, onEach)
