/*
 * Suspend lambda of arity two whose body completes with Unit at once. invoke builds a fresh
 * instance bound to the given continuation through create and runs that instance.
 */
package app.items;

public final class ResumeSuspendLambda extends quN.g2 implements qFu.pw_2 {

    public ResumeSuspendLambda() {
        super(0);
        // The no-argument constructor always throws, so instances have to come from the
        // two-argument constructor, as create does.
        throw null;
    }

    public ResumeSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object unit, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResumeSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((ResumeSuspendLambda) (Object) create((kotlin.Unit) unit, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Completes at once with kotlin.Unit.INSTANCE, without suspending.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        qp5.mi.u($result);
        return kotlin.Unit.INSTANCE;
    }
}
