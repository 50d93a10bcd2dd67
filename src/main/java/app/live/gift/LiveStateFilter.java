/*
 * Suspending predicate for FlowKt.first. Each call creates a fresh instance holding the emitted
 * Boolean, and invokeSuspend returns that same value. As a result first() completes at the first
 * true emission, so false emissions are skipped.
 */
package app.live.gift;

/**
 * 直播状态过滤器
 */
public final class LiveStateFilter extends quN.g2 implements qFu.pw_2 {
    /**
     * The emitted element for this invocation, set in create.
     */
    public boolean value;

    public LiveStateFilter(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    public LiveStateFilter() {
        super(0);
        throw null;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Arity 2 matches the (value, continuation) shape that invoke passes in.
        LiveStateFilter filter = new LiveStateFilter(2, continuation);
        filter.value = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) filter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean boolValue = ((Boolean) obj).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((LiveStateFilter) (Object) create(Boolean.valueOf(boolValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qp5.mi.u(result);
        return value ? Boolean.TRUE : Boolean.FALSE;
    }
}
