/*
 * Ties a boolean stored in PrefsStore under one key to an observable StateFlow. The flow always
 * holds the negation of the stored value: it starts as !isEnabled() and is set to false when
 * disable() stores true. Readers can therefore use either the flow or isEnabled, as long as they
 * keep the inversion in mind.
 */
package app.flags2;

import app.fragment.PrefsStore;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ToggleFlag {
    public final String key;
    public final MutableStateFlow<Boolean> mutableState;
    public final StateFlow<Boolean> state;

    public ToggleFlag(String str) {
        this.key = str;
        // The flow starts inverted, so a key that is missing from the store, which reads as false,
        // gives an initial flow value of true.
        MutableStateFlow<Boolean> MutableStateFlow = StateFlowKt.MutableStateFlow(!isEnabled());
        this.mutableState = MutableStateFlow;
        this.state = FlowKt.asStateFlow(MutableStateFlow);
    }

    public final boolean isEnabled() {
        Boolean bool = Boolean.FALSE;

        // Reads the store on every call, with false passed as the default.
        return PrefsStore.INSTANCE.getBooleanOrDefault(this.key, bool);

    }

    public final void disable() {
        // The store is written before the flow is updated, so any collector that wakes on the
        // false value already sees true from isEnabled().
        PrefsStore.INSTANCE.putBoolean2(this.key, true);
        this.mutableState.setValue(false);
    }
}
