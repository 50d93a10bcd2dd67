package app.live.gift;

/**
 * 直播状态过滤器
 */
public final class LiveStateFilter extends quN.g2 implements qFu.pw_2 {
    /**
     * Holds the boolean emitted by the ready flow for this single invocation.
     */
    public boolean value;

    public LiveStateFilter(int i, qxy.al_2 continuation) {
        super(i, continuation);
    }

    public LiveStateFilter() {
        super(0);
        throw null;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        LiveStateFilter filter = new LiveStateFilter(2, continuation);
        // Each emission gets a fresh instance that holds its own value, so concurrent checks don't
        // share state.
        filter.value = ((Boolean) obj).booleanValue();
        return (qxy.al_2<qp5.nN>) (qxy.al_2) filter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean boolValue = ((Boolean) obj).booleanValue();
        qxy.al_2 continuation = (qxy.al_2) obj2;
        return ((LiveStateFilter) (Object) create(Boolean.valueOf(boolValue), continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qp5.mi.u(result);
        // Passes the emitted value through unchanged, so first() stops at the first true.
        return value ? Boolean.TRUE : Boolean.FALSE;
    }
}
