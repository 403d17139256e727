/*
 * Starts a two-argument suspend block with an argument, sending its first resume through the
 * interceptor of the completion's context.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    // Creates the coroutine, intercepts it and resumes it with Unit.
    public static final void startCoroutine(Function2 block, Object argument, Continuation completion) {
        // Each getClass call is a null check, so a null block or completion throws
        // NullPointerException before any coroutine is built.
        block.getClass();
        completion.getClass();
        Continuation probeCompletion = IntrinsicsKt.createCoroutineUnintercepted(block, argument, completion);
        Continuation startDirect = IntrinsicsKt.intercepted(probeCompletion);
        startDirect.resumeWith(Unit.INSTANCE);
    }

}
