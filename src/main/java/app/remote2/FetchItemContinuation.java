/*
 * Suspend state machine that reads the first CachedMessage from a flow and returns a Success
 * holding its payload as ShowContentState, plus its expiresAt and headers. invokeSuspend first
 * runs with resumeState 0 and may suspend inside first(). It then resumes with resumeState 1 to
 * finish the conversion. Exceptions from first() or from the casts go to
 * ErrorWrapper.logInfoAndWrap, and its return value replaces the Success.
 */
package app.remote2;

import app.model5.CachedMessage;
import app.playback.Success;
import unnamed.StringHelper;

import anchor.recall.ShowContentState;

// Takes the first value emitted by the flow and wraps its payload in a Success result
public final class FetchItemContinuation extends quN.g2 implements qFu.pw_2 {
    /**
     * Saved step: 0 before the flow is read, 1 once first() has been called; any other value is
     * rejected.
     */
    public int resumeState;
    public final kotlinx.coroutines.flow.Flow flowSource;

    public FetchItemContinuation(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flowSource = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // obj is ignored, so each new instance differs only in its continuation and shares the
        // same flow.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchItemContinuation(this.flowSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj must be an app.utils.Cs or a ClassCastException is thrown before any work; the new
        // instance starts at resumeState 0.
        return ((FetchItemContinuation) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int resumeState = this.resumeState;
        Exception exception;
        attempt: {
            if (resumeState != 0) {
                if (resumeState != 1) {
                    // A state other than 0 or 1 throws here, outside every try, so this error is
                    // not wrapped.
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
                    // Set before first() so that a resumed call takes the state-1 branch instead
                    // of reading the flow a second time.
                    this.resumeState = 1;
                    // On an empty flow first() throws NoSuchElementException, which is caught
                    // below and returned as the wrapped error.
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
                // Reached directly when first() did not suspend, or on resume in state 1; a wrong
                // payload type throws ClassCastException and is wrapped like a fetch error.
                CachedMessage cachedMessage = (CachedMessage) result;
                return new Success((ShowContentState) cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                exception = e;
            }
        }
        // Each caught exception ends here and is passed twice to logInfoAndWrap.
        String tag = StringHelper.decode("~}p1wywtirh");
        return unnamed.ErrorWrapper.logInfoAndWrap("ivvsvA", new StringBuilder(), exception, tag, exception);
    }
}
