/*
 * Runs as a resumable coroutine body that, once its suspending step finishes, calls startCall on
 * the MatchCallFragment it was built with. The label field records progress: 0 on first entry, 1
 * after resumption, and any other value is rejected. create builds a fresh instance for a new
 * continuation, and invoke runs that fresh instance with Unit, so each launch keeps its own label.
 */
package app.experience;

import qFu.pw_2;

import app.utils.It;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

import app.experience2.MatchCallFragment;

public final class DelayedCallback extends g2 implements pw_2 {
    public int label;
    public final MatchCallFragment fragment;

    public DelayedCallback(MatchCallFragment fragment, Continuation<? super DelayedCallback> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedCallback(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedCallback) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                mi.u(result);
                // The label is set to 1 before the suspending call so that, if the call suspends,
                // the later resumption enters case 1 instead of repeating this step.
                this.label = 1;
                // Returning the COROUTINE_SUSPENDED marker hands control back to the caller; any
                // other result breaks straight through to startCall.
                if (It.aK(50L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                mi.u(result);
                break;
            default:
                // Reached only when label is neither 0 nor 1; the message is rebuilt by shifting
                // each printable character, and the body then fails with IllegalStateException.
                char[] message = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    message[i] = (char) c;
                }
                String text = new String(message);
                throw new IllegalStateException(text);
        }

        this.fragment.startCall();
        return Unit.INSTANCE;
    }
}
