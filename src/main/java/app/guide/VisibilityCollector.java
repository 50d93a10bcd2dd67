/*
 * Flow collector that maps each emitted int state onto the controller's fragment and update job.
 * State 0 hides the fragment if it is visible. States 1 and 2 cancel any running job, show the
 * fragment and launch a new FloatLiveRoomUpdater in the owner's lifecycle scope. Other values are
 * ignored, and emit returns Unit without suspending.
 */
package app.guide;

import kotlinx.coroutines.flow.FlowCollector;

import app.share.util2.ShareUtils;
import app.utils.CoroutineLauncher;
import app.utils.Job2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VisibilityCollector<T> implements FlowCollector
{

    public final FloatVideoController controller;

    public VisibilityCollector(FloatVideoController floatVideoController) {
        this.controller = floatVideoController;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a Number throws ClassCastException here.
        switch(((Number)value).intValue()) {
            case 0:
                if (controller.getFragment().isVisible()) {
                    controller.getFragment().hide();
                }
                break;
            case 1:
            case 2:
                // Cancelling first means controller.job tracks at most one updater when state 1 or
                // 2 is emitted again.
                Job2 job = this.controller.job;
                if (job != null) {
                    job.cancel(null);
                }

                this.controller.getFragment().show();
                this.controller.job = CoroutineLauncher.launch$default(ShareUtils.getLifecycleScope(this.controller.owner), null, null, new FloatLiveRoomUpdater(this.controller, null), 3);
        }

        return Unit.INSTANCE;
    }
}
