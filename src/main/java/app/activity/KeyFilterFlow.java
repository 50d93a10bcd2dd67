/*
 * Turns a state flow of maps into a flow of booleans telling whether each map holds the key, by
 * wrapping the downstream collector in a KeyFilterCollector.
 */
package app.activity;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class KeyFilterFlow implements Flow<Boolean> {
    public final String key;

    public final Flow source;

    public KeyFilterFlow(MutableStateFlow source, String key) {
        this.source = source;
        this.key = key;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.source.collect(new KeyFilterCollector<>(flowCollector, this.key), continuation);
        // A suspension is passed up unchanged; otherwise collection has finished and Unit is
        // returned.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
