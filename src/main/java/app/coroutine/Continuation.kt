/*
 * Declares a callback resumed with a Result within a coroutine context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

public interface Continuation<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Result<T>)
}
