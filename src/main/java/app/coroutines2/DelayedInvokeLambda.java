/*
 * Coroutine body that waits for a given delay and then runs a suspend block in the same scope,
 * only if that scope is still active. It is a state machine: state 0 starts the delay, state 1
 * resumes after it and runs the block, and state 2 resumes after the block finishes. create makes
 * a fresh copy holding the scope, and invoke starts that copy with Unit.
 */
package app.coroutines2;

import androidx.appcompat.widget.DB;

import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;

public final class DelayedInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope captured by create; kept across the delay suspension and cleared before the block
     * runs.
     */
    private Object savedScope;
    /**
     * Resume point: 0 before the delay, 1 after it, 2 after the block.
     */
    public int state;
    public final TimeUnit unit;
    public final long delay;
    public final Function2 block;

    public DelayedInvokeLambda(TimeUnit unit, long delay, Function2 block, Continuation continuation) {
        super(2, continuation);
        this.unit = unit;
        this.delay = delay;
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DelayedInvokeLambda invoke = new DelayedInvokeLambda(unit, delay, block, completion);
        invoke.savedScope = value;
        return (Continuation<Unit>) (Continuation) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedInvokeLambda) (Object) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(state) {

            case 0:{
                ResultKt.throwOnFailure(result);
                scope = (CoroutineScope) savedScope;
                // Converts through unit, so SECONDS with delay 3 waits 3000 ms and MILLISECONDS
                // with 3 waits 3 ms.
                long millis = unit.toMillis(delay);
                savedScope = scope;
                // Set before delay is called so a later resume lands in case 1 instead of
                // restarting the delay.
                state = 1;
                if(CoroutineDelay.delay(millis, ((DelayedInvokeLambda)this)) == suspended) {
                    return suspended;
                }

                break;
            }
            case 1:{
                scope = (CoroutineScope) savedScope;
                ResultKt.throwOnFailure(result);
                break;
            }
            case 2:{
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Any state other than 0, 1 or 2 is not a valid resume point, so it throws an
            // IllegalStateException.
            default:{
                String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                int length = encoded.length();
                char[] chars = new char[length];
                int index;
                for(index = 0; index < length; ++index) {
                    int ch = (int)encoded.charAt(index);
                    int offset = 33;
                    if(ch <= 0x7F && ch >= offset) {
                        int shifted = DB.hW(ch, offset, 4, 94);
                        if(shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + offset;
                    }

                    chars[index] = (char)ch;
                }

                throw new IllegalStateException(new String(chars));
            }
        }

        // A scope cancelled during the delay skips the block and finishes with Unit.
        if(CoroutineScopeKt.isActive(scope)) {
            // Dropping the scope and moving to state 2 before the call means a resume after the
            // block only checks for failure.
            savedScope = null;
            state = 2;
            if(((Function2)block).invoke(scope, ((DelayedInvokeLambda)this)) == suspended) {
                return suspended;
            }
        }

        return Unit.INSTANCE;
    }
}
