package app.call6;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.call7.CallViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that collects the call view model's status flow and applies each value to the pay
 * fragment through VisibilityCollector.
 */
public final class ViewVisibilityObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallPayFragment fragment;

    public ViewVisibilityObserver(CallPayFragment callPayFragment, Continuation<? super ViewVisibilityObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = callPayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViewVisibilityObserver(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewVisibilityObserver) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 1 resumes after collectLatest returns. Any value other than 0 or 1 is an invalid
        // resume.
        if (i != 0) {
            if (i != 1) {
                char[] chars = new char[47];
                for (int j = 0; j < 47; j++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[j] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CallPayFragment callPayFragment = this.fragment;
            CallViewModel callViewModel = callPayFragment.callViewModel;
            // With no view model or no flow, the coroutine finishes at once without collecting.
            if (callViewModel != null) {
                StateFlow status = callViewModel.status;
                if (status != null) {
                    VisibilityCollector collector = new VisibilityCollector(callPayFragment, null);
                    this.label = 1;
                    // collectLatest cancels a collector block that is still running when a newer
                    // value arrives, so only the latest status is applied.
                    if (FlowKt.collectLatest(status, collector, this) == coroutineSingletons)
                        return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
