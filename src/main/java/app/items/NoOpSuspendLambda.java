package app.items;

/**
 * Suspend lambda that returns Unit without suspending.
 */
public final class NoOpSuspendLambda extends quN.g2 implements qFu.pw_2 {

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs it; the result is always
        // kotlin.Unit.INSTANCE.
        return ((NoOpSuspendLambda) (Object) create((kotlin.Unit) unit, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NoOpSuspendLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        qp5.mi.u($result);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Always throws; usable instances come only from the arity and completion constructor that
     * create() calls.
     */
    public NoOpSuspendLambda() {
        super(0);
        throw null;
    }

    public NoOpSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
