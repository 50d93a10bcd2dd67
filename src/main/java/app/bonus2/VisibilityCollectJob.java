/*
 * Coroutine started by RebateBannerPresenter that collects the presenter's visibility flow with
 * collectLatest. Each Boolean runs a new VisibilityUpdater, and an update still running is
 * cancelled when a newer value arrives. It stays suspended in collection until the flow completes
 * or its scope is cancelled; label 1 marks that resume.
 */
package app.bonus2;

import androidx.appcompat.widget.DB;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.utils.Coroutines;
import app.utils.Functions;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class VisibilityCollectJob extends SuspendLambda implements Functions.Function2<Object, Object, Object> {
    public int label;
    /**
     * Supplies both the flow to collect and the views that each VisibilityUpdater changes.
     */
    public final RebateBannerPresenter presenter;

    public VisibilityCollectJob(RebateBannerPresenter presenter, Continuation<? super VisibilityCollectJob> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VisibilityCollectJob(this.presenter, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VisibilityCollectJob) (Object) create((Coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Case 0 starts collecting, case 1 is the resume after collection ends, and any other
        // label throws.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                RebateBannerPresenter presenter = this.presenter;
                Flow flow = presenter.visibilityFlow;
                VisibilityUpdater updater = new VisibilityUpdater(presenter, null);
                // Set before collecting, so that a suspended collection resumes into case 1
                // instead of starting a second collection.
                this.label = 1;
                if (FlowKt.collectLatest(flow, updater, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Undo the character shift over the printable ASCII range
                char[] table = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        // Here the shifted code comes from DB.hW with 33, 4 and 94; a negative
                        // result is wrapped by adding 94 before 33 is added back.
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    table[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(table));
        }
        // Reached only when the collection ends without a failure.
        return Unit.INSTANCE;
    }
}
