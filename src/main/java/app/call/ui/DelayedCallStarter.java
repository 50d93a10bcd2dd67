package app.call.ui;

import androidx.appcompat.widget.DB;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Waits 3.5 s, then switches to the main dispatcher to show the avatar button through
 * CallIndicatorShower.
 */
public final class DelayedCallStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallStatusFragment fragment;

    public DelayedCallStarter(CallStatusFragment callStatusFragment, Continuation<? super DelayedCallStarter> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = callStatusFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedCallStarter(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedCallStarter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // label 2 resumes after withContext and only needs to finish.
                if (i == 2) {
                    ResultKt.throwOnFailure($result);
                    return Unit.INSTANCE;
                }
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
                // Any label other than 0, 1 or 2 is an invalid resume.
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            // label is set before the delay so that the resume continues to the dispatcher switch.
            this.label = 1;
            // If the coroutine is cancelled during this fixed delay, the button is never shown.
            if (DelayKt.delay(3500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The view is changed only inside withContext on the main dispatcher, because this
        // coroutine may run on another thread.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CallStatusFragment callStatusFragment = this.fragment;
        CallIndicatorShower indicatorShower = new CallIndicatorShower(callStatusFragment, null);
        this.label = 2;
        if (BuildersKt.withContext(mainDispatcher, indicatorShower, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
