/*
 * Suspend state machine that takes the first CachedMessage from a flow and returns a Success
 * holding the list from its LiveAudienceList payload, along with expiresAt and headers.
 * invokeSuspend starts in resumeState 0 and may suspend while first() waits. On resume it
 * continues in state 1. Exceptions from first() or the conversion are turned into the value
 * returned by ErrorWrapper.logInfoAndWrap.
 */
package app.remote2;

import app.model5.CachedMessage;
import app.playback.Success;
import unnamed.StringHelper;

import anchor.recall.LiveAudienceList;

// Takes the first value emitted by the flow and wraps the payload's list in a Success result
public final class FetchListContinuation extends quN.g2 implements qFu.pw_2 {
    /**
     * Step marker: 0 on entry, 1 after first() has been called; anything else is rejected.
     */
    public int resumeState;
    public final kotlinx.coroutines.flow.Flow flowSource;

    public FetchListContinuation(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flowSource = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The new instance keeps this flow; obj is not used.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchListContinuation(this.flowSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-Cs obj fails the cast at once; otherwise the new instance is run from state 0.
        return ((FetchListContinuation) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int resumeState = this.resumeState;
        Exception exception;
        attempt: {
            if (resumeState != 0) {
                if (resumeState != 1) {
                    // States other than 0 and 1 throw here without passing through logInfoAndWrap.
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
                    // Must be written before first() so a suspended call resumes in the state-1
                    // branch rather than reading the flow again.
                    this.resumeState = 1;
                    // If the flow completes without emitting, first() throws
                    // NoSuchElementException, and that is returned wrapped.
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
                // Runs right after first() when it did not suspend, or on resume; the list is
                // passed on as getList() returns it, not copied here.
                CachedMessage cachedMessage = (CachedMessage) result;
                return new Success(((LiveAudienceList) cachedMessage.payload).getList(), cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                exception = e;
            }
        }
        // Every caught exception, from fetching or conversion, is passed twice to logInfoAndWrap.
        String tag = StringHelper.decode("~}p1wywtirh");
        return unnamed.ErrorWrapper.logInfoAndWrap("ivvsvA", new StringBuilder(), exception, tag, exception);
    }
}
