/*
 * Waits for the first value a response flow emits and turns it into a Success holding the
 * message's payload, expiry time and header map. create builds a fresh instance around the same
 * flow for each run, and invoke starts it with Unit. label records whether the coroutine has
 * already suspended inside FlowKt.first, so each call to invokeSuspend enters the right branch.
 * Any exception thrown while reading or unpacking the value is caught and passed, with a message
 * from StringTable, to StringHelper.logInfoAndWrap, whose result is returned instead of a Success.
 */
package app.briraren;

import app.strings.StringTable;

import userfeed.UserPage;

import app.model5.CachedMessage;

import app.playback.Success;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

import unnamed.StringHelper;

public final class FirstValueCoroutine extends g2 implements pw_2 {
    /**
     * State of the coroutine: 0 before the flow is read, 1 while waiting for its first value; any
     * other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final Flow $responseFlow;

    public FirstValueCoroutine(Flow responseFlow, Continuation continuation) {
        super(2, continuation);
        this.$responseFlow = responseFlow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets a new instance that shares only the flow, so label always starts at 0.
        return (Continuation<Unit>) (Continuation) new FirstValueCoroutine(this.$responseFlow, completion);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstValueCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Exception e;
        attempt: {
            // A non-zero label means this is a resume after FlowKt.first suspended, so result
            // already holds the emitted value or its failure, which mi.u checks.
            if (state != 0) {
                if (state != 1) {
                    // Shift printable ASCII characters to recover the message text
                    char[] chars = new char[47];
                    // Each character in the printable range 33..127 is moved back by 4 within a
                    // 94-wide ring (subtract 37, take the remainder mod 94, lift negatives by 94,
                    // add 33). For example, 33 gives -4, which becomes 90 and then 123. Other
                    // characters are copied unchanged.
                    for (int index = 0; index < 47; index++) {
                        int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int wrapped = code % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            code = wrapped + 33;
                        }
                        chars[index] = (char) code;
                    }
                    String message = new String(chars);
                    throw new IllegalStateException(message);
                }
                try {
                    mi.u(result);
                } catch (Exception ex) {
                    e = ex;
                    break attempt;
                }
            } else {
                mi.u(result);
                try {
                    Flow flow = this.$responseFlow;
                    // label is set before the call so that, if first suspends, the next resume
                    // takes the label-1 branch instead of reading the flow again.
                    this.label = 1;
                    result = FlowKt.first(flow, this);

                    // COROUTINE_SUSPENDED means no value has arrived yet, so control is handed
                    // back and this method runs again once the value comes.
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception ex) {
                    e = ex;
                    break attempt;
                }
            }
            try {
                // The first value must be a CachedMessage whose payload is a UserPage; any other
                // type throws ClassCastException, which is caught below and takes the failure
                // path.
                CachedMessage msg = (CachedMessage) result;
                UserPage messageData = (UserPage) msg.payload;
                long currentMillis = msg.expiresAt;
                Map hashMap = msg.headers;
                return new Success<>(messageData, currentMillis, hashMap);
            } catch (Exception ex) {
                e = ex;
            }
        }
        // Reached only from one of the three catch blocks, so e is always set here; e is passed to
        // the helper twice.
        String message = StringTable.decodeString("~}p1wywtirh");
        return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
    }
}
