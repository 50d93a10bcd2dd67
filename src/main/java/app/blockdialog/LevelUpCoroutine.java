/*
 * Waits and then closes the dialog: 5000 ms for anchor users and 2000 ms for everyone else. It is
 * written as a suspend state machine whose label records progress. Label 0 starts the wait, 1
 * resumes after it, and any other value throws. create builds a fresh copy bound to the same
 * dialog, and invoke runs that copy from the start.
 */
package app.blockdialog;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.It;

import qp5.mi;
import kotlin.Unit;

import app.ui5.FullBleedDialog;
import app.user.UserRepository;

public final class LevelUpCoroutine extends quN.g2 implements pw_2 {
    /**
     * The resume point is 0 before the wait has been requested and 1 afterwards.
     */
    public int label;
    public final FullBleedDialog dialog;

    public LevelUpCoroutine(FullBleedDialog fullBleedDialog, kotlin.coroutines.Continuation<? super LevelUpCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = fullBleedDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LevelUpCoroutine(this.dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LevelUpCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // On resume, the result is passed to mi.u, and control then falls through to the
            // dismiss check.
            if (i == 1) {
                mi.u(obj);
            } else {
                // 解码异常信息
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            mi.u(obj);
            UserRepository.INSTANCE.getClass();
            long j = UserRepository.isAnchorUser() ? 5000L : 2000L;
            // The label is set before suspending. When the wait completes and invokeSuspend runs
            // again, it takes the resume branch instead of starting a second wait.
            this.label = 1;
            // If the call returns the suspended marker, control goes back to the caller now and
            // comes back here later. Otherwise execution continues straight to the dismiss.
            if (It.aK(j, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // 延迟结束后关闭对话框
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
