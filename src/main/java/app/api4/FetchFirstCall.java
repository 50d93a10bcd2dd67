/*
 * Coroutine body that waits for the first value of a given flow, casts it to a CachedMessage
 * holding a LiveRoomListResponse, and returns a Success with that payload, its expiry and its
 * headers. The constructor stores the flow. create copies it into a fresh instance bound to a new
 * continuation, and invoke runs that instance from the start with Unit. invokeSuspend is
 * resumable: it suspends at most once, inside FlowKt.first, and is re-entered with the emitted
 * value or a failure.
 */
package app.api4;

import app.strings.StringDecoder;

import app.live.message.LiveRoomListResponse;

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

public final class FetchFirstCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow flow;
    public int label;

    public FetchFirstCall(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per run starts with label 0, so the same flow can be awaited again by a
        // later invocation.
        return (Continuation<Unit>) (Continuation) new FetchFirstCall(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchFirstCall) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 starts collecting the flow, label 1 resumes after the first value arrived
        if (label != 0 && label != 1) {
            // Any label other than 0 or 1 means the body was resumed in a state it never sets; the
            // text is rebuilt and thrown as an IllegalStateException message.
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
            // This check sits outside the try, so a failure handed in at start reaches the caller
            // instead of being wrapped.
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label == 0) {
                Flow flow = this.flow;
                // label is set before first is called, so that if first suspends, re-entry takes
                // the else branch with the emitted value.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                // This check is inside the try, so a failure from the flow, including the
                // exception first throws for an empty flow, is wrapped below.
                ResultKt.throwOnFailure(obj);
            }
            CachedMessage cachedMessage = (CachedMessage) obj;
            return new Success((LiveRoomListResponse) cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            // Any exception, such as a failed cast of the message or payload, becomes the return
            // value of StringHelper.logInfoAndWrap instead of propagating.
            StringBuilder sb = new StringBuilder();
            return StringHelper.logInfoAndWrap("ivvsvA", sb, e, StringDecoder.decodeString("~}p1wywtirh"), e);
        }
    }
}
