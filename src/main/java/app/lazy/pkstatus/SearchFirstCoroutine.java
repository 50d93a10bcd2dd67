/*
 * A one-shot suspend block waits for the first element of a Flow and reports only success, as a
 * Success holding Unit plus that message's expiresAt and headers.
 * SearchRepositoryImpl.submitSearch runs it through withContext. The state field is the resume
 * point: 0 on entry and 1 once first has suspended. The element's payload is read for nothing, and
 * any Exception raised while waiting or casting is handed to StringHelper.logInfoAndWrap, whose
 * return value becomes the result.
 */
package app.lazy.pkstatus;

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

public final class SearchFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow flow;
    public int state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance starts at state 0 over the same flow.
        return (Continuation<Unit>) (Continuation) new SearchFirstCoroutine(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchFirstCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchFirstCoroutine(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object collect;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        // Any state besides 0 or 1 throws an IllegalStateException whose message comes from the
        // rotated text below.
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
            // On the first entry a failed incoming result is thrown outside the try and is
            // therefore not wrapped.
            ResultKt.throwOnFailure(obj);
        }
        try {
            switch (state) {
                case 0:
                    Flow flow = this.flow;
                    // The state is updated before first so that a resume lands in the default
                    // branch.
                    this.state = 1;
                    collect = FlowKt.first(flow, this);
                    if (collect == coroutineSingletons) {
                        // first suspended; the marker is returned and the element arrives on a
                        // later call.
                        return coroutineSingletons;
                    }
                    break;
                default:
                    // A failure delivered on resume is thrown inside the try and wrapped by the
                    // handler.
                    ResultKt.throwOnFailure(obj);
                    collect = obj;
                    break;
            }
            CachedMessage cachedMessage = (CachedMessage) collect;
            // Only the metadata is kept; the payload is replaced by Unit.
            return new Success(Unit.INSTANCE, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            String message = ReviewConfig.decode("~}p1wywtirh");
            return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
        }
    }
}
