/*
 * Holds one app-wide mutable integer state flow that starts at zero.
 */
package app.block;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CounterStateHolder {
    public static final MutableStateFlow<Integer> counterFlow = StateFlowKt.MutableStateFlow(0);
}
