package quN;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Renamed base of the suspend functions' state machines: Kotlin's ContinuationImpl under this name. */
public abstract class bD extends ContinuationImpl {
    public bD(Continuation<Object> completion) {
        super(completion);
    }

    public bD(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }
}
