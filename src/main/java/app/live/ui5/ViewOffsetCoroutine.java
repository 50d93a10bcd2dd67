/*
 * Waits half a second, then reads the screen position of the anchor task view and posts it as
 * message 4186. The payload is a Triple of a decoded key and the x and y coordinates. The
 * coroutine resumes by label: 0 on first entry, 1 after the delay. Nothing is posted when the view
 * is missing or its position has no positive coordinate.
 */
package app.live.ui5;

import android.view.View;

import eventbus.EventBus;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import message.CodeMessage;

public final class ViewOffsetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the delay, 1 after it resumes. Any other value makes invokeSuspend throw.
     */
    public int label;

    public final AnchorTaskController controller;

    public ViewOffsetCoroutine(AnchorTaskController controller, Continuation<? super ViewOffsetCoroutine> completion) {
        super(2, (Continuation) completion);
        this.controller = controller;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ViewOffsetCoroutine(controller, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewOffsetCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int i = 0;
        if (label != 0) {
            if (label != 1) {
                // An unknown label throws IllegalStateException, whose message is built by
                // rotating each printable character of the literal.
                char[] chars = new char[47];
                for (; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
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
            // Resuming after the delay. A failed result propagates, so no position is read.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // If the delay completes without suspending, execution falls straight through to the
            // position read.
            if (DelayKt.delay(500L, this) == suspended) {
                return suspended;
            }
        }
        // The location stays (0, 0) when taskView is null, so the check below posts nothing.
        int[] location = {0, 0};
        View taskView = controller.taskView;
        if (taskView != null) {
            taskView.getLocationOnScreen(location);
        }
        // Posts when either coordinate is positive. For example, (0, 120) is posted, while (0, 0)
        // and (-5, -5) are not.
        if (location[0] > 0 || location[1] > 0) {
            char[] chars = new char[4];
            for (int index = 0; index < 4; index++) {
                int charAt = "xewo".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index] = (char) charAt;
            }
            // The key is decoded with the same printable-character rotation used for the other
            // literals.
            String key = new String(chars);
            int x = location[0];
            Integer xValue = new Integer(x);
            int y = location[1];
            Integer yValue = new Integer(y);
            // The Triple holds the key, the boxed x and the boxed y, in that order.
            Triple triple = new Triple<>(key, xValue, yValue);
            // Message 4186 carries the Triple as its payload.
            EventBus.post(new CodeMessage(4186, triple));
        }
        return Unit.INSTANCE;
    }
}
