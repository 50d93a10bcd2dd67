/*
 * Suspend lambda of arity two. Its invoke builds a fresh instance through create for each call and
 * runs that instance's state machine. label records how far the machine got, so a resume after the
 * wait goes to the second branch instead of waiting again.
 */
package app.items;

import androidx.appcompat.widget.DB;

/**
 * Waits delayProvider.getTimeout() and then completes with kotlin.Unit.INSTANCE.
 */
public final class DelayedRetryCoroutine extends quN.g2 implements qFu.pw_2 {

    public final AnimatedViewFactory delayProvider;
    /**
     * Resume point: 0 before the wait and 1 after it. Any other value reaches the default branch,
     * which throws.
     */
    public int label;

    public DelayedRetryCoroutine(AnimatedViewFactory delayProvider,
                          kotlin.coroutines.Continuation<? super DelayedRetryCoroutine> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.delayProvider = delayProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(
            Object p1, kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedRetryCoroutine(
                delayProvider, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to app.utils.Cs and not used otherwise. Because every call
        // runs a new instance, label always starts at 0.
        return ((DelayedRetryCoroutine) (Object) create(
                (app.utils.Cs) p1,
                (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object $caughtObj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (this.label) {
            case 0 -> {
                qp5.mi.u($result);
                long timeout = delayProvider.getTimeout();
                // label is set to 1 before the suspending call, so a later resume enters case 1
                // rather than starting the wait again.
                this.label = 1;
                // The timeout is passed to app.utils.It.fg with this machine as the continuation.
                // A suspension marker is returned unchanged; any other result leaves the switch
                // and Unit is returned.
                if (app.utils.It.fg(timeout, this) == $caughtObj) return $caughtObj;
            }
            case 1 ->
                    qp5.mi.u($result);
            default -> {
                // The exception message is built at run time from a 47-character string, using the
                // same printable-range mapping as BufferSizeProvider.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    // Shift printable ASCII characters within the 33..126 range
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

        return kotlin.Unit.INSTANCE;
    }
}
