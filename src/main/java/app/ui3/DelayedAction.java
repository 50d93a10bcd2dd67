/*
 * Coroutine body that waits for delay in timeUnit and then runs callback once. invokeSuspend is a
 * resumable state machine: label 0 starts the wait, label 1 continues after it, and create and
 * invoke build a fresh instance from the same timeUnit, delay and callback for each start.
 */
package app.ui3;

import androidx.appcompat.widget.DB;

import qFu.pw_2;

import app.utils.It;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import java.util.concurrent.TimeUnit;

/**
 * 延迟执行：挂起指定时长后执行回调
 */
public final class DelayedAction extends g2 implements pw_2 {

    public int label;
    /** 时间单位 */
    public final TimeUnit timeUnit;
    /** 延迟时间 */
    public final long delay;
    /** 延迟后执行的方法 */
    public final kotlin.jvm.functions.Function0<Unit> callback;

    public DelayedAction(
            final TimeUnit timeUnit,
            final long delay,
            final kotlin.jvm.functions.Function0<Unit> callback,
            final kotlin.coroutines.Continuation<? super DelayedAction> continuation
    ) {
        super(
                2,
                (kotlin.coroutines.Continuation) continuation
        );

        this.timeUnit = timeUnit;
        this.delay = delay;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DelayedAction(
                timeUnit,
                delay,
                callback,
                (kotlin.coroutines.Continuation) continuation
        );
    }

    /**
     * 延迟 delay 后执行 callback
     */
    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int labelAt = label;
        switch (labelAt) {

            case 0: {
                mi.u(outcome);

                // The delay is converted to milliseconds first; TimeUnit.SECONDS with delay 2
                // gives 2000.
                long delayMillis = timeUnit.toMillis(this.delay);
                // label must be 1 before It.aK is called: if it returns COROUTINE_SUSPENDED this
                // method returns and is re-entered later with label 1, where only the result check
                // runs before the callback.
                label = 1;
                if (It.aK(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            }

            case 1: {
                mi.u(outcome);
                break;
            }

            default: {
                // Any other label throws IllegalStateException.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
        }
        // 延迟结束后触发动作
        callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a new instance bound to the given continuation and starts it at once with a Unit
        // result.
        return ((DelayedAction) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
