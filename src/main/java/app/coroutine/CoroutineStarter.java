package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    // Creates the coroutine, intercepts it and resumes it with Unit.
    public static final void startCoroutine(Function2 continuation, Object argument, Continuation completation) {
        // A null function or completion throws here; argument is not checked and may be null.
        continuation.getClass();
        completation.getClass();
        Continuation probeCompletion = IntrinsicsKt.createCoroutineUnintercepted(continuation, argument, completation);
        Continuation startDirect = IntrinsicsKt.intercepted(probeCompletion);
        // A successful Unit result starts the body.
        startDirect.resumeWith(Unit.INSTANCE);
    }

}
