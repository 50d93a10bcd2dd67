/*
 * Coroutine body that waits for the first message of a free-times flow and turns its
 * exhausted-state code into a Success carrying a TokenHandle. invokeSuspend is a two-step state
 * machine keyed by label. Step 0 starts FlowKt.first and may suspend, and step 1 resumes with the
 * delivered message. Any Exception caught along the way is passed, with a string from
 * ReviewConfig.decodeString, to ResultUtils.logInfoAndWrap, whose return value is returned in
 * place of a Success.
 */
package app.remote3;

import app.strings.ReviewConfig;

import app.im.AppEntry;
import app.im.FreeImTimes;

import app.model5.CachedMessage;

import app.playback.Success;

import app.token.TokenState;
import app.token.TokenHandle;

import app.utils.ResultUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

public final class FetchFreeTimesCoroutine extends quN.g2 implements pw_2 {

    /**
     * Resume point of invokeSuspend. It is 0 before the flow is read and 1 while waiting for its
     * first message. Any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public FetchFreeTimesCoroutine(Flow freeFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flow = freeFlow;
    }

    /**
     * Returns a fresh instance that shares this flow but is bound to the given continuation, so
     * each run starts with label 0.
     */
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> cont) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FetchFreeTimesCoroutine(flow, cont);
    }

    /**
     * Casts the scope to Cs, builds a fresh instance through create and runs it at once with Unit
     * as the initial result.
     */
    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((FetchFreeTimesCoroutine) (Object) create((Cs) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(Unit.INSTANCE);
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
                    // This is the resumed path, where result holds what FlowKt.first delivered. It
                    // goes through mi.u first, and anything that call throws is sent to the error
                    // path.
                    mi.u(result);
                } catch (Exception e) {
                    ex = e;
                    break request;
                }
            } else {
                // This mi.u call sits outside the try, so an exception from it propagates to the
                // caller instead of being wrapped.
                mi.u(result);
                try {
                    // label is set before first is called, so that after a suspension the next
                    // invokeSuspend enters the resume branch.
                    this.label = 1;
                    // FlowKt.first returns the first emitted message. If the flow completes
                    // without emitting, it throws NoSuchElementException, which lands in the error
                    // path.
                    result = FlowKt.first(flow, this);
                    // COROUTINE_SUSPENDED means the message will arrive later through another
                    // invokeSuspend call, so the marker is returned as is.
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
                // The cast assumes the payload is a FreeImTimes. A ClassCastException is caught
                // like any other failure.
                AppEntry status = ((FreeImTimes) msg.payload).freeTimesExhausted();
                TokenState enumValue;
                // Codes 0, 1 and 2 map to popup modes. Any other code, for example 5, falls back
                // to the first TokenState constant, so the handle is never built with null.
                switch (status.getValue()) {
                    case 1:
                        enumValue = TokenState.IM_FREE_TIMES_EXHAUSTED_LOCK;
                        break;
                    case 2:
                        enumValue = TokenState.IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP;
                        break;
                    case 0:
                        enumValue = TokenState.IM_FREE_TIMES_EXHAUSTED_NONE;
                        break;
                    default:
                        enumValue = null;
                        break;
                }
                TokenHandle resultItem = new TokenHandle(enumValue == null ? TokenState.values()[0] : enumValue);
                // The Success keeps the message's expiresAt and headers alongside the handle.
                return new Success(resultItem, msg.expiresAt, msg.headers);
            } catch (Exception e) {
                ex = e;
            }
        }
        String tag = ReviewConfig.decodeString("~}p1wywtirh");
        // This point is reached only through a break or a caught exception. ex is passed twice,
        // and logInfoAndWrap's result becomes this coroutine's result.
        return ResultUtils.logInfoAndWrap("ivvsvA", new StringBuilder(), ex, tag, ex);
    }
}
