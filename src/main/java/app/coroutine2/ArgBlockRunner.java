/*
 * Wraps a suspending block that takes a scope and a fixed argument, in the shape of a Kotlin
 * suspend lambda. create binds a fresh copy to a receiver scope and a completion, and invoke
 * starts that copy. invokeSuspend is the resumable step: it calls the block once and ends with
 * Unit after the block returns or resumes.
 */
package app.coroutine2;

import androidx.appcompat.widget.DB;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ArgBlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the scope handed to create, and it is read only when label is 0.
     */
    private Object receiver;
    public final Object arg;
    public final Function3<CoroutineScope, Object, Continuation<? super Unit>, Object> block;
    /**
     * The label is 0 before the block is called and 1 after. Any other value makes invokeSuspend
     * throw.
     */
    public int label;

    /**
     * The 2 is the lambda's arity, which counts the receiver scope and the continuation.
     */
    public ArgBlockRunner(final Function3<? super CoroutineScope, Object, ? super Continuation<? super Unit>, ? extends Object> block, final Object arg, final Continuation<? super ArgBlockRunner> continuation2) {
        super(2, (Continuation) continuation2);
        this.block = (Function3<CoroutineScope, Object, Continuation<? super Unit>, Object>) (Function3) block;
        this.arg = arg;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> completion) {
        // The copy shares block and arg but starts at label 0, so each start runs the block anew.
        final ArgBlockRunner argBlockRunner = new ArgBlockRunner(this.block, this.arg, (Continuation) completion);
        argBlockRunner.receiver = receiver;
        return (Continuation<Unit>) (Continuation) argBlockRunner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The work runs on the new instance from create, so this object's label never advances
        // here.
        return ((ArgBlockRunner) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        Object o2;
        // A nonzero label means this is a resumption after the block suspended.
        if (label != 0) {
            if (label != 1) {
                // An unexpected label throws IllegalStateException. Its 47-character message is
                // built by passing each character with a code in 33..127 through DB.hW, wrapping a
                // negative result by 94 and adding 33; other characters are copied unchanged.
                final char[] chars = new char[47];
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
                throw new IllegalStateException(new String(chars));
            }
            // When the block resumes, a failed result is rethrown here; otherwise the run
            // completes.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
            // The label is set before the call, so a resume after suspension lands in the label-1
            // branch instead of calling the block again.
            this.label = 1;
            o2 = this.block.invoke(coroutineScope, this.arg, this);
            // If the block suspended, its outcome arrives later through another invokeSuspend call
            // with label 1.
            if (o2 == suspended) {
                return suspended;
            }
        }
        // The block's own return value is discarded; the lambda always completes with Unit.
        return Unit.INSTANCE;
    }
}
