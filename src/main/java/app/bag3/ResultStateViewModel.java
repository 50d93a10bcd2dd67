/*
 * Holds the latest InstallTask in a mutable state flow that starts at null. It exposes the flow
 * read-only through state; ResultStateLoader writes to mutableState.
 */
package app.bag3;

import androidx.lifecycle.Lx;
import app.sync5.InstallTask;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ResultStateViewModel extends Lx {
    public final MutableStateFlow<InstallTask> mutableState = StateFlowKt.MutableStateFlow(null);
    /**
     * Created from mutableState during field initialisation, so mutableState must be declared
     * first.
     */
    public final StateFlow<InstallTask> state = FlowKt.asStateFlow(this.mutableState);
}
