/*
 * Wraps a suspending block that takes only a coroutine scope, in the shape of a Kotlin suspend
 * lambda. create makes a fresh instance tied to a receiver scope and a completion, and invoke runs
 * that instance. invokeSuspend calls the block once, and whether the block returns at once or
 * resumes later, it finishes with Unit.
 */
package app.coroutine2;

import androidx.appcompat.widget.DB;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class BlockRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This holds the scope passed to create, which becomes the block's first argument.
     */
    private Object receiver;
    /**
     * The label is 0 until the block has been called and 1 afterwards; any other value is an
     * error.
     */
    public int label;
    public final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;

    public BlockRunner(final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, final Continuation<? super BlockRunner> continuation2) {
        // Arity 2 is the scope plus the continuation.
        super(2, (Continuation) continuation2);
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> completion) {
        // Only the block is carried over; the new instance starts at label 0.
        final BlockRunner blockRunner = new BlockRunner(this.block, (Continuation) completion);
        blockRunner.receiver = receiver;
        return (Continuation<Unit>) (Continuation) blockRunner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The call delegates to a new instance, leaving this one untouched and reusable for
        // further calls.
        return ((BlockRunner) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        Object o2;
        // A nonzero label marks a resumption after the block suspended.
        if (label != 0) {
            if (label != 1) {
                // A bad label ends in IllegalStateException. The message is made from this string:
                // each character with a code from 33 to 127 goes through DB.hW, a negative result
                // gets 94 added, and the result is offset by 33.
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
            // On resumption a failure from the block is rethrown; success falls through to Unit.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
            // The label must be set before the call, or a resumption would run the block a second
            // time.
            this.label = 1;
            o2 = this.block.invoke(coroutineScope, this);
            // The block suspended, so completion comes through a later invokeSuspend call.
            if (o2 == suspended) {
                return suspended;
            }
        }
        // The result is Unit whatever the block returned.
        return Unit.INSTANCE;
    }
}
