/*
 * Presents a MutableStateFlow of maps as a flow of value lists. collect wraps the downstream
 * collector in MapValuesCollector and collects the source with it.
 */
package app.contact;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.relation.UserProfile;

public final class MapValuesFlow implements Flow<List<? extends UserProfile>> {
    public final Flow $this_mapValues;


    public MapValuesFlow(MutableStateFlow source) {
        this.$this_mapValues = source;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
        Object outcome = this.$this_mapValues.collect(
            new MapValuesCollector<>(collector), completion
        );
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other outcome is
        // reported as Unit.
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ?
            outcome : Unit.INSTANCE;
    }
}
