/*
 * Suspend state machine that reads the first CachedMessage from a flow and returns a Success
 * holding its payload as AnchorStatusMapMessage, with the message's expiresAt and headers. The
 * first invokeSuspend call runs in resumeState 0 and may suspend in first(). The call that resumes
 * it runs in state 1 and performs the conversion. Exceptions from first() or from the casts are
 * returned through ErrorWrapper.logInfoAndWrap rather than thrown.
 */
package app.remote2;

import app.model5.CachedMessage;
import app.playback.Success;
import unnamed.StringHelper;

import anchor.recall.AnchorStatusMapMessage;

// Takes the first value emitted by the flow and wraps its payload in a Success result
public final class FetchPlanContinuation extends quN.g2 implements qFu.pw_2 {
    /**
     * 0 before the flow is read, 1 after first() is called; other values cause an
     * IllegalStateException.
     */
    public int resumeState;
    public final kotlinx.coroutines.flow.Flow flowSource;

    public FetchPlanContinuation(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flowSource = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Same flow, new continuation; obj is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchPlanContinuation(this.flowSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be an app.utils.Cs; the new instance then runs from state 0 with Unit as its
        // input.
        return ((FetchPlanContinuation) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int resumeState = this.resumeState;
        Exception exception;
        attempt: {
            if (resumeState != 0) {
                if (resumeState != 1) {
                    // Rejects a corrupt state by throwing outside the try blocks, so the caller
                    // sees the raw exception.
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        // rotate printable characters back by 37 within the 94-character range
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                try {
                    qp5.mi.u(result);
                } catch (Exception e) {
                    exception = e;
                    break attempt;
                }
            } else {
                qp5.mi.u(result);
                try {
                    kotlinx.coroutines.flow.Flow flow = this.flowSource;
                    // Recorded before first() so that resumption after a suspension enters the
                    // state-1 branch instead of repeating the read.
                    this.resumeState = 1;
                    // An empty flow throws NoSuchElementException here, which is caught and
                    // returned wrapped.
                    result = kotlinx.coroutines.flow.FlowKt.first(flow, this);
                    if (result == suspendState) {
                        return suspendState;
                    }
                } catch (Exception e) {
                    exception = e;
                    break attempt;
                }
            }
            try {
                CachedMessage cachedMessage = (CachedMessage) result;
                // A payload of another type throws ClassCastException, which is wrapped the same
                // way as a fetch failure.
                return new Success((AnchorStatusMapMessage) cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                exception = e;
            }
        }
        // All caught exceptions end here, passed both as an argument and again as the last
        // parameter.
        String tag = StringHelper.decode("~}p1wywtirh");
        return unnamed.ErrorWrapper.logInfoAndWrap("ivvsvA", new StringBuilder(), exception, tag, exception);
    }
}
