package app.items;

public final class ResumeSuspendLambda extends quN.g2 implements qFu.pw_2 {

    /**
     * Always throws; instances must come from the arity and completion constructor that create()
     * uses.
     */
    public ResumeSuspendLambda() {
        super(0);
        throw null;
    }

    public ResumeSuspendLambda(int arity, qxy.al_2 completion) {
        super(arity, completion);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object unit, qxy.al_2<?> completion) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new ResumeSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((ResumeSuspendLambda) (Object) create((qp5.nN) unit, (qxy.al_2) continuation))
                .invokeSuspend(qp5.nN.u);
    }

    /**
     * Completes at once with qp5.nN.u, without suspending.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        qp5.mi.u($result);
        return qp5.nN.u;
    }
}
