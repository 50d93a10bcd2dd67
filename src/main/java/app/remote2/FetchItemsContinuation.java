/*
 * Suspend state machine that reads the first CachedMessage from a flow and maps its
 * AnchorRecallList payload into an ArrayList of TokenEntry, returned in a Success with the
 * message's expiresAt and headers. The first invokeSuspend call runs with resumeState 0 and may
 * suspend in first(). Resumption uses state 1. Errors from first(), the casts or the mapping are
 * handed to ErrorWrapper.logInfoAndWrap instead of being thrown.
 */
package app.remote2;

import app.model5.CachedMessage;
import app.playback.Success;
import unnamed.StringHelper;
import app.token.TokenEntry;

import anchor.recall.AnchorRecallList;
import anchor.recall.ExpiringMessage;

// Takes the first value emitted by the flow and wraps the mapped payload in a Success result
public final class FetchItemsContinuation extends quN.g2 implements qFu.pw_2 {
    /**
     * 0 before the flow is read, 1 after first() is called; other values make invokeSuspend throw.
     */
    public int resumeState;
    public final kotlinx.coroutines.flow.Flow flowSource;

    public FetchItemsContinuation(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flowSource = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance over the same flow; obj plays no part.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchItemsContinuation(this.flowSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts obj to app.utils.Cs, which throws if it is another type, then runs the new
        // instance from state 0 with Unit as input.
        return ((FetchItemsContinuation) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int resumeState = this.resumeState;
        Exception exception;
        attempt: {
            if (resumeState != 0) {
                if (resumeState != 1) {
                    // Unexpected state: the IllegalStateException thrown here sits outside the try
                    // blocks and reaches the caller unwrapped.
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
                    // Stored before first() so that, if it suspends, the next call continues in
                    // the state-1 branch.
                    this.resumeState = 1;
                    // An empty flow makes first() throw NoSuchElementException, which becomes the
                    // wrapped error result.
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
                AnchorRecallList anchorRecallList = (AnchorRecallList) cachedMessage.payload;
                Iterable<ExpiringMessage> meta = (Iterable) anchorRecallList.getList();
                // Capacity comes from qs9.nN.Ax over the same iterable; one entry is still added
                // per element, so an empty list gives an empty Success list.
                java.util.ArrayList itemList = new java.util.ArrayList(qs9.nN.Ax(meta));
                for (ExpiringMessage expiringMessage : meta) {
                    // Each element maps one to one; for example, target uid 42, 300 expire seconds
                    // and message id m give TokenEntry("42", 300, m), the uid turned into text by
                    // String.valueOf.
                    itemList.add(new TokenEntry(String.valueOf(expiringMessage.getTargetUid()), expiringMessage.getExpireSeconds(), expiringMessage.getMsgId()));
                }
                return new Success(itemList, cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                exception = e;
            }
        }
        // Every exception caught above, including a ClassCastException on a wrong payload, comes
        // here.
        String tag = StringHelper.decode("~}p1wywtirh");
        return unnamed.ErrorWrapper.logInfoAndWrap("ivvsvA", new StringBuilder(), exception, tag, exception);
    }
}
