/*
 * Coroutine body that waits for the first message of a copywriter flow and converts each entry
 * into a KeyedTag, returning the list inside an ItemList2 Success. invokeSuspend resumes by label:
 * label 0 starts FlowKt.first and may return the suspension marker, and label 1 picks up the
 * delivered message. Each text keeps its copywriter and deeplink, and its point code is resolved
 * against PointType. Exceptions caught during the read or the mapping go to
 * ResultUtils.logInfoAndWrap instead of producing a Success.
 */
package app.remote3;

import app.strings.ReviewConfig;

import app.token.ItemList2;
import app.token.KeyedTag;
import app.token.PointType;

import app.im.TopCopywriter;
import app.im.TopCopywriterList;

import app.model5.CachedMessage;

import app.playback.Success;

import app.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

public final class FetchItemsCoroutine extends quN.g2 implements pw_2 {

    /**
     * State of the two-step machine. It is 0 on first entry and 1 after FlowKt.first has been
     * started; any other value throws IllegalStateException.
     */
    public int label;
    public final Flow flow;

    public FetchItemsCoroutine(Flow itemsFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flow = itemsFlow;
    }

    /**
     * Creates a new instance over the same flow, bound to the supplied continuation and starting
     * at label 0.
     */
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> cont) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FetchItemsCoroutine(flow, cont);
    }

    /**
     * Builds a fresh instance from the Cs scope and continuation, then runs its first step with
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((FetchItemsCoroutine) (Object) create((Cs) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(Unit.INSTANCE);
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
                    // On resume, result is the value FlowKt.first delivered and is passed through
                    // mi.u. A throw there skips the mapping and goes to the error path.
                    mi.u(result);
                } catch (Exception e) {
                    ex = e;
                    break request;
                }
            } else {
                // Unlike the resume branch, this mi.u call is outside the try, so what it throws
                // is not wrapped by logInfoAndWrap.
                mi.u(result);
                try {
                    // label must be 1 before first can suspend, or the resumed call would start
                    // the request over.
                    this.label = 1;
                    // first takes only the first emitted message. An empty flow throws
                    // NoSuchElementException, which is caught below.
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
                // The payload is cast to TopCopywriterList. An empty text list gives a Success
                // with an empty ItemList2.
                Iterable<TopCopywriter> texts = ((TopCopywriterList) msg.payload).getTexts();
                List list = new ArrayList(qs9.nN.Ax(texts));
                for (TopCopywriter item : texts) {
                    String copywriter = item.getCopywriter();
                    String deeplink = item.getDeeplink();
                    int value = item.getPoint().getValue();
                    PointType point = null;
                    // Linear search for the PointType whose getValue equals the code, stopping at
                    // the first match.
                    for (PointType candidate : PointType.values()) {
                        if (candidate.getValue() == value) {
                            point = candidate;
                            break;
                        }
                    }
                    // A code that matches no constant, for example 9 when no PointType has value
                    // 9, becomes PointType.None, so KeyedTag never gets a null point.
                    if (point == null) {
                        point = PointType.None;
                    }
                    // Tags are added in the order the texts were iterated, one tag for each text.
                    list.add(new KeyedTag(
                            copywriter,
                            deeplink,
                            point
                    ));
                }
                // expiresAt and headers come straight from the cached message, not from the
                // payload.
                return new Success(
                        new ItemList2(list),
                        msg.expiresAt,
                        msg.headers
                );
            } catch (Exception e) {
                ex = e;
            }
        }
        String tag = ReviewConfig.decodeString("~}p1wywtirh");
        // This point is reached only after a break or a caught Exception. The exception is passed
        // twice with the string from ReviewConfig.decodeString, and the wrapped value is returned.
        return ResultUtils.logInfoAndWrap("ivvsvA", new StringBuilder(), ex, tag, ex);
    }
}
