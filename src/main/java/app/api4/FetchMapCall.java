/*
 * Coroutine body that takes the first CachedMessage from a flow, converts its RoomRewards payload
 * with ResponseMapper.convert, and returns a Success holding the resulting Bundle2 together with
 * the message's expiry and headers. create builds a new instance around the same flow for each
 * run, and invoke starts it with Unit. invokeSuspend resumes at most once, after FlowKt.first
 * delivers a value or a failure.
 */
package app.api4;

import app.strings.StringDecoder;

import app.live.message.RoomRewards;

import app.model5.CachedMessage;

import app.playback.Success;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import unnamed.StringHelper;

public final class FetchMapCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow flow;
    public int label;

    public FetchMapCall(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance keeps label at 0 for every run while sharing the flow.
        return (Continuation<Unit>) (Continuation) new FetchMapCall(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchMapCall) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 starts collecting the flow, label 1 resumes after the first value arrived
        if (label != 0 && label != 1) {
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int c = encoded.charAt(i);
                // shift printable ASCII characters within the 94-character range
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
        if (label == 0) {
            // This check is outside the try, so a failure passed in before any work is done
            // propagates unwrapped.
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label == 0) {
                Flow flow = this.flow;
                // Setting label first means a suspended first call resumes into the else branch
                // instead of collecting the flow a second time.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            CachedMessage cachedMessage = (CachedMessage) obj;
            RoomRewards roomRewards = (RoomRewards) cachedMessage.payload;
            // convert runs inside the try, so an exception thrown while mapping the rewards, for
            // example on a null nested value, is wrapped the same way as a fetch failure.
            return new Success(ResponseMapper.convert(roomRewards), cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            // The caller receives whatever StringHelper.logInfoAndWrap builds from the exception
            // rather than the exception itself.
            StringBuilder sb = new StringBuilder();
            return StringHelper.logInfoAndWrap("ivvsvA", sb, e, StringDecoder.decodeString("~}p1wywtirh"), e);
        }
    }
}
