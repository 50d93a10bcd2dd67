/*
 * Coroutine body that waits for the first reply to a chat-room send and returns its message id as
 * a Success. invokeSuspend is a two-state machine on label: state 0 starts FlowKt.first and may
 * suspend, and state 1 resumes with the reply. Exceptions caught while reading or unpacking the
 * reply are routed to ResultUtils.logInfoAndWrap, whose value is returned instead.
 */
package app.remote3;

import app.strings.ReviewConfig;

import app.model5.CachedMessage;

import app.playback.Success;

import app.publish.RoomMessage;

import app.utils.ResultUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

public final class SendMessageCoroutine extends quN.g2 implements pw_2 {

    /**
     * 0 before the reply is requested and 1 while waiting for it. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public SendMessageCoroutine(Flow flowImpl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flow = flowImpl;
    }

    /**
     * Produces a new instance over the same flow, bound to the given continuation, so every run
     * begins at label 0.
     */
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> cont) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SendMessageCoroutine(flow, cont);
    }

    /**
     * Casts the scope to Cs, creates a fresh instance and starts it with Unit as the initial
     * result.
     */
    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((SendMessageCoroutine) (Object) create((Cs) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception ex;
        request: {
            if (this.label != 0) {
                if (this.label != 1) {
                    // decode the message
                    String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int c = encoded.charAt(i);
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
                try {
                    // The resumed result passes through mi.u inside the try, so a failure there is
                    // wrapped rather than thrown.
                    mi.u(result);
                } catch (Exception e) {
                    ex = e;
                    break request;
                }
            } else {
                // This first mi.u call is outside the try, so its exceptions reach the caller
                // unwrapped.
                mi.u(result);
                try {
                    // Setting label before first makes a resumed call take the other branch
                    // instead of requesting again.
                    this.label = 1;
                    // An empty flow makes first throw NoSuchElementException; a suspension returns
                    // the marker and resumes later.
                    result = FlowKt.first(flow, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    ex = e;
                    break request;
                }
            }
            try {
                CachedMessage msg = (CachedMessage) result;
                // The payload is cast to RoomMessage, and its message id becomes the value, with
                // the message's expiresAt and headers kept.
                return new Success(
                        ((RoomMessage) msg.payload).getMessageId(),
                        msg.expiresAt,
                        msg.headers
                );
            } catch (Exception e) {
                ex = e;
            }
        }
        String tag = ReviewConfig.decodeString("~}p1wywtirh");
        // Reached only after a break or a caught Exception. The exception is passed twice with the
        // string from ReviewConfig.decodeString.
        return ResultUtils.logInfoAndWrap("ivvsvA", new StringBuilder(), ex, tag, ex);
    }
}
