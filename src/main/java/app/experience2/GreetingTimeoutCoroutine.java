/*
 * Shows reminder toasts from a MatchCallFragment's strings around three successive suspending
 * calls given 15000L, 45000L and 60000L. R.string.nkj follows the first and second calls, and
 * R.string.sst follows the third. The state field records which call a run is resuming from. A
 * labeled block lets a resumption at state 2 jump straight to the second toast. Every toast reads
 * its text through Fragment.getString, so the fragment must still be attached to a context at each
 * step.
 */
package app.experience2;

import androidx.fragment.app.Fragment;

import com.syradex.lite.vibe.app.R;

import app.activity.ToastUtils;

import app.utils.Cs;
import app.utils.It;

import kotlin.Unit;

public final class GreetingTimeoutCoroutine extends quN.g2 implements qFu.pw_2 {
    public final MatchCallFragment fragment;
    /**
     * 0 on a fresh run, then 1, 2 or 3 after the first, second or third suspending call; any other
     * value throws IllegalStateException.
     */
    public int state;

    public GreetingTimeoutCoroutine(MatchCallFragment fragment,
            kotlin.coroutines.Continuation<? super GreetingTimeoutCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj,
            kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GreetingTimeoutCoroutine(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((GreetingTimeoutCoroutine) (Object) create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        Fragment fragment = this.fragment;
        // Waits 15s, 45s and 60s, showing a toast after each delay
        secondReminder: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            qp5.mi.u(obj);
                            ToastUtils.showShortToast(fragment.getString(R.string.sst));
                            return Unit.INSTANCE;
                        }
                        // Decodes the message by rotating printable ASCII characters
                        char[] chars = new char[47];
                        for (int j = 0; j < 47; j++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int rotated = c % 94;
                                if (rotated < 0) {
                                    rotated += 94;
                                }
                                c = rotated + 33;
                            }
                            chars[j] = (char) c;
                        }
                        throw new IllegalStateException(new String(chars));
                    }
                    qp5.mi.u(obj);
                    break secondReminder;
                }
                qp5.mi.u(obj);
            } else {
                qp5.mi.u(obj);
                // Each state is stored before its call, so a suspended run resumes just after that
                // call instead of repeating it.
                this.state = 1;
                if (It.aK(15000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Reached on resumption at state 1, or directly when the 15000L call returns without
            // suspending.
            ToastUtils.showShortToast(fragment.getString(R.string.nkj));
            this.state = 2;
            if (It.aK(45000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached by falling through when the 45000L call returns at once, or by the break when
        // resuming at state 2.
        ToastUtils.showShortToast(fragment.getString(R.string.nkj));
        this.state = 3;
        if (It.aK(60000L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        // Reached only when the 60000L call returns without suspending; a resumed run shows the
        // same string in the state 3 branch.
        ToastUtils.showShortToast(fragment.getString(R.string.sst));
        return Unit.INSTANCE;
    }
}
