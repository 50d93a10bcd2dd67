/*
 * Coroutine that calls It.aK(500L, this), which may suspend, and then ends the process with
 * System.exit(0). Label 0 is the first run, which makes that call, and label 1 is the resume after
 * it; both paths reach the exit.
 */
package app.logexport;

import androidx.appcompat.widget.DB;

import app.utils.Cs;
import app.utils.It;

public final class ExitAfterDelayCoroutine extends quN.g2 implements qFu.pw_2 {
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        int i = 0;
        if (currentLabel != 0) {
            // Labels above 1 are not valid resume points and raise IllegalStateException with a
            // decoded message.
            if (currentLabel != 1) {
                char[] chars = new char[47];
                for (; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // A result from DB.hW below zero has 94 added before the offset of 33;
                        // characters outside 33..127 pass through unchanged.
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            qp5.mi.u(result);
        } else {
            qp5.mi.u(result);
            // The label is set before the call so that a suspension resumes in the label 1 branch
            // instead of calling It.aK again.
            this.label = 1;
            if (It.aK(500L, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }

        // Terminates the process after the delay
        System.exit(0);
        // Code after exit runs only if System.exit returns, and then ends in a RuntimeException.
        char[] chars = new char[65];
        for (; i < 65; i++) {
            int c = "W}wxiq2i|mx vixyvrih rsvqepp}0 {lmpi mx {ew wyttswih xs lepx NZQ2".charAt(i);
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
        throw new RuntimeException(message);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets a new instance with arity 2 and label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExitAfterDelayCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExitAfterDelayCoroutine) (Object) this.create((Cs) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * This constructor always throws, so working instances come from the two-argument constructor
     * used by create.
     */
    public ExitAfterDelayCoroutine() {
        super(0);
        throw null;
    }

    public ExitAfterDelayCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
