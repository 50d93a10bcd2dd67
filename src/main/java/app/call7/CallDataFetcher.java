/*
 * Requests call data for a room through CallManager and either posts it on the app event bus as a
 * CallDataHolder or, for response codes 4130 and 4132 with a positive retrySec, waits and tries
 * again. The retry path first copies the response's online status into the owning view model's
 * isVideoMode flag. It then sleeps retrySec seconds and launches a fresh CallDataFetcher on the
 * view model's scope with forceRefresh false, unless the view model's isTerminating flag is set.
 * The label field records where the body resumes: 0 to start, 1 after the request returns, 2 after
 * the delay ends.
 */
package app.call7;

import androidx.lifecycle.Qu_2;

import com.syradex.lite.vibe.app.lib_commons.model.CallData;

import app.call9.CallManager;

import app.call.model.CallDataHolder;

import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import eventbus.AppEventBus;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.model8.TextValue;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Requests the call data and retries after the server's retry delay when the peer is busy.
 */
public final class CallDataFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String channelId;
    public final CallType mediaType;
    /**
     * callId, peerName, peerId, owner2 and callType are written only just before the delay, so
     * that resume point 2 can rebuild its locals; they hold roomId, extraTag, channelId, owner and
     * mediaType at that moment.
     */
    public String callId;
    public String peerName;
    public final String extraTag;
    public final boolean forceRefresh;
    public final String roomId;
    public final CallScene scene;
    public String peerId;
    public CallViewModel owner2;
    public CallType callType;
    public final CallViewModel owner;
    /**
     * Resume point read by invokeSuspend; it is set before each suspending call so the next
     * invocation takes the matching branch.
     */
    public int label;

    /**
     * Retries launched from invokeSuspend pass a null completion, so each retry starts as its own
     * top-level coroutine.
     */
    public CallDataFetcher(String roomId, CallType kind, String channelId, boolean forceRefresh, String tag, CallScene callScene, CallViewModel vm, Continuation<? super CallDataFetcher> completion) {
        super(2, (Continuation) completion);
        this.roomId = roomId;
        this.mediaType = kind;
        this.channelId = channelId;
        this.forceRefresh = forceRefresh;
        this.extraTag = tag;
        this.scene = callScene;
        this.owner = vm;
    }

    /**
     * Builds a fresh instance with the same request arguments; the value argument is not read.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CallDataFetcher(this.roomId, this.mediaType, this.channelId, this.forceRefresh, this.extraTag, this.scene, this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance for this scope and runs it from its start, with Unit as the first
        // resume value.
        return ((CallDataFetcher) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int i = 0;
        String roomId = this.roomId;
        String peerName;
        CallType callType;
        CallViewModel owner2;
        String callId;
        String peerId;
        resume: {
            Object result1;
            if (state != 0) {
                // Any label other than 0, 1 or 2 is not a valid resume point, so the branch below
                // throws IllegalStateException.
                if (state != 1) {
                    // Resumed after the delay: the saved fields are restored and control jumps
                    // straight to the relaunch step after the labelled block, skipping the
                    // response checks.
                    if (state == 2) {
                        callId = this.callId;
                        peerName = this.peerName;
                        peerId = this.peerId;
                        callType = this.callType;
                        owner2 = this.owner2;
                        ResultKt.throwOnFailure(result);
                        break resume;
                    }
                    // Shift-decodes the stored message characters
                    char[] cs = new char[47];
                    for (; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    String s = new String(cs);
                    throw new IllegalStateException(s);
                }
                // Resumed after the request: the resume value is the CallData, or null, returned
                // by CallManager.
                ResultKt.throwOnFailure(result);
                result1 = result;
            } else {
                ResultKt.throwOnFailure(result);
                String text;
                // A null roomId is turned into an empty string, so TextValue is never built from
                // null.
                if (roomId == null) {
                    char[] cs = new char[0];
                    text = new String(cs);
                } else {
                    text = roomId;
                }
                TextValue textValue = new TextValue(text);
                CallType mediaType = this.mediaType;
                String channelId = this.channelId;
                boolean forceRefresh = this.forceRefresh;
                String extraTag = this.extraTag;
                CallScene scene = this.scene;
                // Label must be 1 before the call so that, if the request suspends, the next
                // invocation takes the post-request branch.
                this.label = 1;
                // Only media type, channel, forceRefresh, tag, room text and scene vary; every
                // other argument is a fixed default, and this object is the continuation.
                result1 = CallManager.requestCallData(mediaType, channelId, forceRefresh, extraTag, textValue, scene, null, null, false, null, null, false, null, null, null, this);
                if (result1 == suspended) {
                    return suspended;
                }
            }
            CallData data = (CallData) result1;
            // A null response ends the fetch quietly: nothing is posted and no retry is scheduled.
            if (data == null) {
                return Unit.INSTANCE;
            }
            // Only these two codes can retry; any other code, or these codes with retrySec of zero
            // or less, falls through to posting the data.
            if (data.getCode() == 4130 || data.getCode() == 4132) {
                Integer onlineStatus = data.getOnlineStatus();
                owner2 = this.owner;
                if (onlineStatus != null) {
                    Integer currentStatus = data.getOnlineStatus();
                    // isVideoMode becomes true for any status other than 0; for example, status 1
                    // gives true and status 0 gives false. When the status is null the flag is
                    // left untouched.
                    owner2.isVideoMode = currentStatus == null || currentStatus.intValue() != 0;
                }
                if (data.getRetrySec() > 0) {
                    // Seconds are converted to milliseconds in long arithmetic, so retrySec 3
                    // gives a delay of 3000 ms.
                    long delayMs = data.getRetrySec() * 1000L;
                    // Locals are saved to fields before suspending, because only fields survive
                    // until the delay resumes this object.
                    this.owner2 = owner2;
                    callType = this.callType = this.mediaType;
                    peerId = this.peerId = this.channelId;
                    peerName = this.peerName = this.extraTag;
                    callId = this.callId = roomId;
                    this.label = 2;
                    if (DelayKt.delay(delayMs, this) == suspended) {
                        return suspended;
                    }
                    // When the delay completes without suspending, control reaches the same
                    // relaunch step as resume point 2.
                    break resume;
                }
            }
            // Reached only when no retry is scheduled; subscribers receive the whole response
            // wrapped in a CallDataHolder.
            AppEventBus.post(new CallDataHolder(data));
            return Unit.INSTANCE;
        }
        // The retry reads the view model's current call scene instead of reusing the scene this
        // fetch started with.
        CallScene callScene = owner2.callInfo.getCallScene();
        // A set isTerminating flag cancels this single retry and is reset to false, so a later
        // retry cycle is not blocked.
        if (owner2.isTerminating) {
            owner2.isTerminating = false;
        } else {
            // Each retry is a separate coroutine on the scope returned by Qu_2.u for the view
            // model, so retries continue for as long as the server keeps returning these codes
            // with a positive retrySec.
            BuildersKt.launch(Qu_2.u(owner2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallDataFetcher(callId, callType, peerId, false, peerName, callScene, owner2, null));
        }
        return Unit.INSTANCE;
    }
}
