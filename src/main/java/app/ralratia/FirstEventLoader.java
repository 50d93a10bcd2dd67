/*
 * Coroutine state machine that collects the first element of a flow and turns it into a Success
 * built from the FinalEntry's expiresAt and headers. State 0 starts the collection and state 1
 * resumes with its result. Any exception while collecting or converting, including an empty flow
 * or a wrong element type, is handed to StringHelper.logInfoAndWrap, and whatever that returns
 * becomes the result.
 */
package app.ralratia;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.playback.Success;
import app.rpc.FinalEntry;
import app.strings.StringDecoder;
import app.util3.ByteUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import unnamed.StringHelper;

public final class FirstEventLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final Flow flow;

    public FirstEventLoader(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FirstEventLoader tuple = new FirstEventLoader(flow, continuation);
        return tuple;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstEventLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    Flow flow = this.flow;
                    // The state is set before calling first, so if that call suspends, the later
                    // resume goes to case 1 with the collected value.
                    this.state = 1;
                    obj = FlowKt.first(flow, this);
                    // Suspension returns the marker to the caller; the element then arrives
                    // through a second invokeSuspend call.
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception error) {
                    String string = StringDecoder.decodeString("~}p1wywtirh");
                    return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), error, string, error);
                }
                break;
            case 1:
                try {
                    // On resume the value may be a failed Result, and rethrowing it here routes
                    // the failure into the same wrapping as a direct error.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception error) {
                    String string = StringDecoder.decodeString("~}p1wywtirh");
                    return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), error, string, error);
                }
                break;
            // Any state other than 0 or 1 means an illegal resume and throws
            // IllegalStateException.
            default:
                // Decode the message by rotating its printable ASCII characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
            // A non-FinalEntry element throws ClassCastException, which the catch below wraps like
            // any other failure.
            FinalEntry entry = (FinalEntry) obj;
            return new Success(new ByteUtils(), entry.expiresAt, entry.headers);
        } catch (Exception error) {
            String string = StringDecoder.decodeString("~}p1wywtirh");
            return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), error, string, error);
        }
    }
}
