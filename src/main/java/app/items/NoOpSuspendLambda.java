package app.items;

/**
 * Suspend lambda that returns Unit without suspending.
 */
public final class NoOpSuspendLambda extends quN.g2 implements qFu.pw_2 {

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs it; the result is always
        // qp5.nN.u.
        return ((NoOpSuspendLambda) (Object) create((qp5.nN) unit, (qxy.al_2) continuation))
                .invokeSuspend(qp5.nN.u);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object value, qxy.al_2<?> completion) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new NoOpSuspendLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        qp5.mi.u($result);
        return qp5.nN.u;
    }

    /**
     * Always throws; usable instances come only from the arity and completion constructor that
     * create() calls.
     */
    public NoOpSuspendLambda() {
        super(0);
        throw null;
    }

    public NoOpSuspendLambda(int arity, qxy.al_2 completion) {
        super(arity, completion);
    }
}
