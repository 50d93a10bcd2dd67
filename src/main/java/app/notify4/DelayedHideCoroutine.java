/*
 * Runs a resumable body with two states. When autoHide is true, it first hands 2000L and itself to
 * It.aK and may suspend there. It then opens the pay page for the held activity through
 * VipEntryRouter.launchPayPage with false. The label field records progress: 0 on first entry, 1
 * after a suspension, and any other value throws. create copies the three fields into a fresh
 * instance bound to a new continuation, and invoke builds one that way and runs it with Unit.
 */
package app.notify4;

import androidx.activity.ComponentActivity;

import app.utils.It;

public final class DelayedHideCoroutine extends quN.g2 implements qFu.pw_2 {

    public int label;
    public final boolean autoHide;
    public final VipEntryRouter presenterRef;
    public final ComponentActivity stateRef;

    public DelayedHideCoroutine(boolean z, VipEntryRouter vipEntryRouter, ComponentActivity activityRef, kotlin.coroutines.Continuation<? super DelayedHideCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.autoHide = z;
        this.presenterRef = vipEntryRouter;
        this.stateRef = activityRef;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        VipEntryRouter vipEntryRouter = presenterRef;
        ComponentActivity activityRef = stateRef;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedHideCoroutine(autoHide, vipEntryRouter, activityRef, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedHideCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 1 means the body is resuming after suspending on It.aK, so it skips straight to
        // the pay page. Any label other than 0 or 1 is an illegal state and throws
        // IllegalStateException.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                char[] chars = new char[47];
                // Shifts each printable ASCII character back by four to restore the text.
                for (int index = 0; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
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
                throw new IllegalStateException(new String(chars));
            }
            qp5.mi.u(obj);
        } else {
            qp5.mi.u(obj);
            if (this.autoHide) {
                // The label is set before the call so that, if the call suspends, the next entry
                // takes the label-1 path and reaches the pay page without calling It.aK again.
                this.label = 1;
                if (It.aK(2000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        this.presenterRef.getClass();
        VipEntryRouter.launchPayPage(this.stateRef, false);
        return kotlin.Unit.INSTANCE;
    }
}
