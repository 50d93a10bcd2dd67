/*
 * Suspend-lambda that collects the CallViewModel status StateFlow with collectLatest, handing each
 * value to a RelationUpdateCoroutine. A StateFlow never completes, so collection stays suspended
 * while the surrounding coroutine is alive; a missing view model or flow makes it finish at once.
 * Label 0 starts collecting and label 1 is the resume after collection ends; any other label
 * throws.
 */
package app.call6;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.call7.CallViewModel;
import app.utils.Cs;

public final class StateObserverCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point: 0 before collecting, 1 after collection returns.
     */
    public int label;
    public final PrivateCallFragment owner;

    public StateObserverCoroutine(PrivateCallFragment owner, kotlin.coroutines.Continuation<? super StateObserverCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StateObserverCoroutine(owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateObserverCoroutine) (Object) create((Cs) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (label) {
            case 0:
                qp5.mi.u(result);

                // Collect call status from ViewModel
                PrivateCallFragment fragment = owner;
                CallViewModel viewModel = fragment.callViewModel;
                if (viewModel != null) {
                    StateFlow statusFlow = viewModel.status;
                    if (statusFlow != null) {
                        // Passed as the action; for each value the flow invokes it, which creates
                        // a new instance carrying that value.
                        RelationUpdateCoroutine collector = new RelationUpdateCoroutine(fragment, null);
                        label = 1;
                        // collectLatest cancels an unfinished block when a newer value arrives;
                        // since the block never suspends, each one runs to completion.
                        if (FlowKt.collectLatest(statusFlow, collector, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                }
                break;
            case 1:
                qp5.mi.u(result);
                break;
            default:
                // Shift-decode the stored message text
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                // Reached only if resumed with an unexpected label.
                throw new IllegalStateException(message);
        }

        return kotlin.Unit.INSTANCE;
    }
}
