/*
 * Coroutine body that runs HomeActivity.checkMonthlyCardStatus for the held activity once and
 * completes with Unit when that call returns or later resumes.
 */
package app.prompts;

import androidx.appcompat.widget.DB;

import app.home.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RunDelegateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the monthly-card check starts and 1 once it has been started; any other value
     * reaches the error branch.
     */
    public int state;
    public final HomeActivity host;

    public RunDelegateCoroutine(final HomeActivity host, final Continuation<? super RunDelegateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // A new instance is bound to the given continuation while keeping the same activity.
        return (Continuation<Unit>)(Continuation)new RunDelegateCoroutine(this.host, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RunDelegateCoroutine)(Object)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                ResultKt.throwOnFailure(o);
                // Advanced before the call so that a suspension followed by a resume continues in
                // case 1 and does not repeat the check.
                this.state = 1;
                if (HomeActivity.checkMonthlyCardStatus(this.host, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                // Rethrows a failure delivered on resume; otherwise the result of the check is not
                // used.
                ResultKt.throwOnFailure(o);
                break;
            }
            default: {
                char[] chars = new char[47];
                // Each printable character of the message goes through DB.hW; a negative result is
                // lifted by 94 and 33 is added before the IllegalStateException is thrown.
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
                throw new IllegalStateException(new String(chars));
            }
        }
        return Unit.INSTANCE;
    }
}
