/*
 * Coroutine body that runs a suspend block once in the given scope, but only when that scope is
 * still active at start. State 0 checks the scope and calls the block, and state 1 is the resume
 * point if the block suspended. Any failure passed in on that resume surfaces there through
 * throwOnFailure.
 */
package app.coroutines2;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RetryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create; read once at the start and not cleared afterwards.
     */
    private Object savedScope;
    public int state;
    public final Function2 block;

    public RetryLambda(Function2 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RetryLambda invoke = new RetryLambda(block, completion);
        invoke.savedScope = value;
        return (Continuation<Unit>) (Continuation) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RetryLambda) (Object) create(p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object invokeResult;
        switch(state) {
            case 0:{
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope)savedScope;
                // An inactive scope ends the coroutine at once with Unit without calling the
                // block.
                if(!CoroutineScopeKt.isActive(scope)) {
                    return Unit.INSTANCE;
                }

                // Set before the call so a resume after the block suspends reaches case 1.
                state = 1;
                invokeResult = block.invoke(scope, ((RetryLambda)this));
                break;
            }
            case 1:{
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Reached only for a state outside 0 and 1.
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

        // The block's own result is discarded; the caller sees either the suspended marker or
        // Unit.
        if(invokeResult == suspended) {
            return suspended;
        }

        return Unit.INSTANCE;
    }
}
