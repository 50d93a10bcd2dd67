/*
 * A one-shot suspend block takes the first element of a Flow and turns it into a Success carrying
 * the element's payload, expiry and headers. ItemFetcherImpl builds it around an RPC stream and
 * runs it through withContext, which drives invokeSuspend. The state field is the resume point: 0
 * on the first call and 1 after suspending inside first. Any Exception raised while collecting or
 * converting is handed to StringHelper.logInfoAndWrap, and that call's return value becomes the
 * result.
 */
package app.detail;

import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import unnamed.StringHelper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ItemFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow flow;
    /**
     * Resume point for invokeSuspend; only 0 and 1 are valid.
     */
    public int state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance shares the same flow but starts at state 0, so each invocation collects
        // the flow again.
        return (Continuation<Unit>) (Continuation) new ItemFetchCoroutine(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemFetchCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ItemFetchCoroutine(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object collect;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        // A state other than 0 or 1 cannot be resumed, so it ends in an IllegalStateException
        // built from the rotated text below.
        if (state != 0 && state != 1) {
            // decodes the message by rotating printable ASCII characters
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int rotated = charAt % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    charAt = rotated + 33;
                }
                chars[i] = (char) charAt;
            }
            throw new IllegalStateException(new String(chars));
        }
        if (state == 0) {
            // On the first entry this sits outside the try, so a failed incoming result propagates
            // instead of being wrapped.
            ResultKt.throwOnFailure(obj);
        }
        try {
            switch (state) {
                case 0:
                    Flow flow = this.flow;
                    // The state is set before calling first, so that a later resume enters the
                    // default branch with the collected value.
                    this.state = 1;
                    collect = FlowKt.first(flow, this);
                    // first returned the suspend marker, so control goes back to the caller until
                    // the element arrives.
                    if (collect == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                default:
                    // After a resume, obj holds the element or a failure; inside the try, a
                    // failure is caught and wrapped below.
                    ResultKt.throwOnFailure(obj);
                    collect = obj;
                    break;
            }
            // If the element is not a CachedMessage, the resulting ClassCastException is caught
            // below.
            CachedMessage cachedMessage = (CachedMessage) collect;
            return new Success(cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            String message = ReviewConfig.decode("~}p1wywtirh");
            return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
        }
    }
}
