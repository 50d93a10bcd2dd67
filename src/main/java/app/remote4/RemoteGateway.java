/*
 * Implements RemoteApi by sending guide requests through a MessageSender and turning the first
 * reply into a Result2. Each public method asks the sender for a flow of replies and tags the
 * request with the user-action reason code, the MIDDLE call option, two nulls and an empty string.
 * It then hands a coroutine body and Dispatchers.IO to CoroutineLauncher.withContext. The nested
 * FetchUserCall and FetchItemCall bodies await the flow's first CachedMessage and return a Success
 * with its payload, expiry and headers, or the result of StringHelper.logInfoAndWrap if anything
 * throws.
 */
package app.remote4;

import com.syradex.lib.scommon.RPCReason;

import app.net3.CallOptions;
import app.playback.Result2;
import app.playback.Success;
import app.model5.CachedMessage;

import guide.EmptyMessage;
import guide.Guide;
import guide.GuideMessage;
import guide.GuideResponse;
import guide.MessagePublisher;
import guide.MessageSender;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.strings.StringDecoder;

import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import unnamed.StringHelper;

public final class RemoteGateway implements RemoteApi {
    /**
     * The publisher passed in is kept as a MessageSender, and both calls go through this one
     * instance.
     */
    public final MessageSender service;
    /**
     * Read once in the constructor and attached to every request, so all calls report the same RPC
     * reason.
     */
    public final int reasonCode;

    public RemoteGateway(MessagePublisher messagePublisher) {
        this.service = messagePublisher;
        this.reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public Object fetchUsers(GuideMessage guideMessage, Continuation<? super Result2<GuideResponse>> continuation) {
        // The request is made and its flow obtained before withContext is entered; the body passed
        // in only awaits the first reply. Its null continuation marks an instance that create
        // later copies.
        return CoroutineLauncher.withContext(Dispatchers.IO, new FetchUserCall(this.service.requestGuideMessage(guideMessage, this.reasonCode, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }

    @Override
    public Object fetchItems(Guide guide, Continuation<? super Result2<EmptyMessage>> continuation) {
        // Same sequence as fetchUsers, but for a Guide request whose reply payload is an
        // EmptyMessage.
        return CoroutineLauncher.withContext(Dispatchers.IO, new FetchItemCall(this.service.requestGuide(guide, this.reasonCode, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }

    /**
     * Coroutine body for fetchUsers: a resumable state machine that suspends at most once, inside
     * FlowKt.first.
     */
    public static final class FetchUserCall extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Flow flow;
        public int label;

        public FetchUserCall(Flow flow, Continuation continuation) {
            super(2, continuation);
            this.flow = flow;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Every run gets a new instance around the same flow, with label 0.
            return (Continuation<Unit>) (Continuation) new FetchUserCall(this.flow, continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((FetchUserCall) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            // label 0 starts collecting the flow, label 1 resumes after the first value arrived
            if (label != 0 && label != 1) {
                // Reached only with a label other than 0 or 1; the rebuilt text becomes the
                // IllegalStateException message.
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
                // This check is outside the try, so a failure passed in at start propagates
                // instead of being wrapped.
                ResultKt.throwOnFailure(obj);
            }
            try {
                if (label == 0) {
                    Flow flow = this.flow;
                    // Set before suspending, so the resumed call lands in the else branch with the
                    // emitted value.
                    this.label = 1;
                    obj = FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    // A failure delivered on resume, including first's exception for an empty
                    // flow, is caught below.
                    ResultKt.throwOnFailure(obj);
                }
                CachedMessage cachedMessage = (CachedMessage) obj;
                // Unlike the api4 calls, the payload goes into the Success without a cast to
                // GuideResponse.
                return new Success(cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                // Any exception becomes the returned value of StringHelper.logInfoAndWrap rather
                // than propagating to withContext.
                StringBuilder sb = new StringBuilder();
                return StringHelper.logInfoAndWrap("ivvsvA", sb, e, StringDecoder.decodeString("~}p1wywtirh"), e);
            }
        }
    }

    /**
     * Coroutine body for fetchItems, following the same steps as FetchUserCall.
     */
    public static final class FetchItemCall extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Flow flow;
        public int label;

        public FetchItemCall(Flow flow, Continuation continuation) {
            super(2, continuation);
            this.flow = flow;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new FetchItemCall(this.flow, continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((FetchItemCall) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            // label 0 starts collecting the flow, label 1 resumes after the first value arrived
            if (label != 0 && label != 1) {
                // Same unreachable-label guard as FetchUserCall, rebuilding its message text in
                // the same way.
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
                ResultKt.throwOnFailure(obj);
            }
            try {
                if (label == 0) {
                    Flow flow = this.flow;
                    this.label = 1;
                    // Suspends until the sender's flow emits; label is already 1, so resumption
                    // continues past this call.
                    obj = FlowKt.first(flow, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                CachedMessage cachedMessage = (CachedMessage) obj;
                // The first CachedMessage's expiresAt and headers travel with the payload into the
                // Success.
                return new Success(cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                return StringHelper.logInfoAndWrap("ivvsvA", sb, e, StringDecoder.decodeString("~}p1wywtirh"), e);
            }
        }
    }
}
