package app.call.ui;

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
 * Coroutine that collects the call view model's userInfo flow and binds each value to the incoming
 * call fragment through CallInfoBinder.
 */
public final class CallInfoFlowObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final IncomingCallFragment fragment;

    public CallInfoFlowObserver(IncomingCallFragment incomingCallFragment, Continuation<? super CallInfoFlowObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = incomingCallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallInfoFlowObserver(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallInfoFlowObserver) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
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
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            IncomingCallFragment incomingCallFragment = this.fragment;
            CallViewModel callViewModel = incomingCallFragment.callViewModel;
            // With no view model or no flow, the coroutine finishes at once without collecting.
            if (callViewModel != null) {
                StateFlow userInfo = callViewModel.userInfo;
                if (userInfo != null) {
                    CallInfoBinder binder = new CallInfoBinder(incomingCallFragment, null);
                    this.label = 1;
                    // collectLatest cancels a binder block that is still running when a newer
                    // value arrives, so the views always show the latest value.
                    if (FlowKt.collectLatest(userInfo, binder, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
