package quN;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Renamed base of the suspend lambdas: Kotlin's SuspendLambda under this name. */
public abstract class g2 extends SuspendLambda {
    public g2(int arity) {
        super(arity);
    }

    public g2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
