package app.events2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes replay straight to EventFlow and adds no behaviour of its own.
 */
public final class SharedEventBus<T> extends EventFlow<T> {
    public SharedEventBus(int replay) {
        super(replay);
    }

    /**
     * Collects from EventFlow's shared flow, as EventFlow.collect does: javac does not see that
     * Nothing-returning Kotlin override as implementing Flow.collect, so the raw form joins them.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return sharedFlow.collect(collector, continuation);
    }
}
