/*
 * Coroutine body that runs a suspending block with a fresh Constants2 receiver and hides any
 * Exception it raises. State 0 creates the receiver and invokes the block, and if the block
 * suspends, state 1 receives its outcome. An Exception thrown while starting the block, or carried
 * by its resumed result, is caught and dropped. The body then completes with Unit, so the caller
 * cannot tell success from failure.
 */
package app.guide;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeBlockCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public int state;
    /**
     * Receiver handed to the block and kept in a field so it survives the suspension. create does
     * not copy it, so each new instance makes its own.
     */
    public Constants2 scope;
    public final Function2<Constants2, Continuation<? super Unit>, Object> block;

    public SafeBlockCoroutine(Function2<? super Constants2, ? super Continuation<? super Unit>, ? extends Object> block,
            Continuation<? super SafeBlockCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.block = (Function2<Constants2, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SafeBlockCoroutine(this.block, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SafeBlockCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A new receiver is made on every run, so nothing carries over between runs.
                Constants2 scope = new Constants2();

                try {
                    Function2 block = this.block;
                    this.scope = scope;
                    // The state is set before the block runs, so a suspension resumes in case 1.
                    this.state = 1;
                    if (block.invoke(scope, this) == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    // failures of the block are swallowed
                }
                // If the block finishes without suspending, control reaches here and its return
                // value is discarded.
                break;
            case 1:
                try {
                    // Only Exception is caught, so an Error raised by the block still propagates;
                    // cancellation exceptions are Exceptions and are dropped as well.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    // failures of the block are swallowed
                }
                break;
            default: {
                // the message is stored shifted within the printable ASCII range
                char[] chars = new char[47];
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
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
        }

        return Unit.INSTANCE;
    }

}
