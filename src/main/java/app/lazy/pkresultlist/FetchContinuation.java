/*
 * A coroutine state machine that reads the first value of a flow and turns it into a result. A
 * CachedMessage becomes a Success built from its payload, expiry and headers, and any exception
 * becomes whatever StringHelper.logInfo returns for it. create makes a fresh instance bound to the
 * same flow, invoke creates one and starts it, and invokeSuspend advances by label.
 */
package app.lazy.pkresultlist;

import app.model5.CachedMessage;

import app.playback.Success;

import app.strings.ReviewConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

import unnamed.StringHelper;

public final class FetchContinuation extends g2 implements pw_2 {
    public final Flow $flow;
    public int label;

    public FetchContinuation(Flow $receiver, Continuation $completion) {
        super(2, $completion);
        this.$flow = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchContinuation(this.$flow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // Each invocation gets its own instance, so label starts at 0; p1 goes to create, which
        // ignores it.
        return ((FetchContinuation) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception exception;
        // Any failure while reading or unpacking the value ends in the error result below
        failed: {
            switch (this.label) {
                case 0:
                    mi.u($result);
                    try {
                        Flow flow = this.$flow;
                        // label is set before the call so that a suspension inside FlowKt.first
                        // resumes in case 1. first throws NoSuchElementException when the flow
                        // completes without emitting, which leads to the error path.
                        this.label = 1;
                        $result = FlowKt.first(flow, this);
                        if ($result == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        mi.u($result);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                    break;
                // Only labels 0 and 1 occur; any other value throws, with a message made by the
                // same four-place character shift used in CallActions.
                default: {
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c = ((c - 37) % 94 + 94) % 94 + 33;
                        }
                        chars[i] = (char) c;
                    }
                    throw new IllegalStateException(new String(chars));
                }
            }
            try {
                // A value that is not a CachedMessage fails the cast and is handled like a fetch
                // failure.
                CachedMessage message = (CachedMessage) $result;
                return new Success<>(message.payload, message.expiresAt, message.headers);
            } catch (Exception e) {
                exception = e;
            }
        }
        // The exception is passed twice, along with a decoded tag and a fresh StringBuilder, and
        // the call's return value becomes the coroutine's result.
        String tag = ReviewConfig.decode("~}p1wywtirh");
        return StringHelper.logInfo("ivvsvA", new StringBuilder(), exception, tag, exception);
    }
}
