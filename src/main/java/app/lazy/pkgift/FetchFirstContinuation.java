/*
 * Coroutine body that awaits the first message of a flow and returns a Success holding its payload
 * as a UserActionConfigList, together with the message's expiresAt and headers. invoke runs a
 * fresh copy from label 0 through create, and if FlowKt.first suspends, label 1 records that the
 * resumed obj is already the element. Exceptions raised by the flow or by the casts all end in one
 * logging call.
 */
package app.lazy.pkgift;

import app.model5.CachedMessage;
import app.muser.UserActionConfigList;
import app.playback.Success;
import app.strings.StringDecoder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

public final class FetchFirstContinuation extends quN.g2 implements pw_2 {
    public final Flow flow;
    /**
     * Resume point of the state machine: it is 0 before collection starts and 1 once FlowKt.first
     * has been called. Any other value throws IllegalStateException.
     */
    public int label;

    public FetchFirstContinuation(Flow flow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FetchFirstContinuation(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchFirstContinuation) (Object) create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        failed: {
            if (i != 0) {
                if (i != 1) {
                    // Shift each printable ASCII character back by 37 within the 94-character range.
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[index] = (char) c;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                try {
                    mi.u(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                mi.u(obj);
                try {
                    Flow flow = this.flow;
                    // This must be set before first is called. If the call suspends, the resume
                    // re-enters with label 1 and obj holding the element, rather than starting
                    // collection over.
                    this.label = 1;
                    // FlowKt.first throws NoSuchElementException when the flow completes without
                    // emitting. That exception is caught below and sent to the logging path.
                    obj = FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                CachedMessage cachedMessage = (CachedMessage) obj;
                // Casting the message or its payload to the wrong type raises ClassCastException,
                // which also ends in the logging path instead of escaping.
                return new Success((UserActionConfigList) cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        String tag = StringDecoder.decode("~}p1wywtirh");
        // This is reached only from one of the three catch blocks. logInfo receives the decoded
        // tag and the exception twice, and whatever it returns is handed back in place of a
        // Success.
        return unnamed.StringHelper.logInfo("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
