package app.coroutine;

import core.Unit;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    // Creates the coroutine, intercepts it and resumes it with Unit.
    public static final void startCoroutine(Function2 continuation, Object argument, Continuation completation) {
        // A null function or completion throws here; argument is not checked and may be null.
        continuation.getClass();
        completation.getClass();
        Continuation probeCompletion = IntrinsicsKt__IntrinsicsJvmKt.IL1Iii(continuation, argument, completation);
        Continuation startDirect = IntrinsicsKt__IntrinsicsJvmKt.I1I(probeCompletion);
        // A successful Unit result starts the body.
        startDirect.resumeWith(Result.constructor_impl(Unit.INSTANCE));
    }

}
