/*
 * Runs one private-room call request as a coroutine. It first builds a link id from a prefix, the
 * current time and the target id, and reports a tracking event that carries that id. It then
 * suspends on the repository's updateCall. On success, the returned call info is stamped with the
 * launch time and the link id and passed to the view model's callInfoLive. On failure, a
 * NetException's code goes to callDurationLive with a toast, and any failure other than a
 * cancellation clears the muted flag and reports a failure event.
 */
package app.avatar2;

import com.google.gson.JsonObject;
import com.syradex.lib.wire.publish.NetException;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import app.core2.LogSettings;
import app.core2.TrackingState;
import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import app.account.ExceptionFormatter;
import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.publish.CallMode;
import app.strings.ReviewConfig;

import java.util.concurrent.CancellationException;

public final class CallRequestJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before updateCall, 1 after it. invokeSuspend switches on this value to
     * decide where to continue.
     */
    public int label;
    /**
     * Keeps the link id across the suspension, because the locals of invokeSuspend are lost once
     * it returns the suspend marker.
     */
    public String linkId;
    public final String $id;
    public final PrivateRoomViewModel this$0;
    public final String $entrance;
    public final CallMode $callMode;
    /**
     * Time taken by requestCall when the job was launched, so setStartTs records the moment of the
     * request, not the moment of the server reply.
     */
    public final long $startTime;

    public CallRequestJob(String str, PrivateRoomViewModel privateRoomViewModel, String str2, CallMode callMode, long j, kotlin.coroutines.Continuation<? super CallRequestJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$id = str;
        this.this$0 = privateRoomViewModel;
        this.$entrance = str2;
        this.$callMode = callMode;
        this.$startTime = j;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CallRequestJob(this.$id, this.this$0, this.$entrance, this.$callMode, this.$startTime, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallRequestJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows if the coroutine was started with a failure result, before any tracking
                // or network side effect.
                kotlin.ResultKt.throwOnFailure(obj);
                String decodeString = ReviewConfig.decodeString("tvc");
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = this.$id;
                // The link id is prefix + millis + "_" + id. For example, prefix P, time 1000 and
                // id 42 give P1000_42. The same value goes into both tracking events and into the
                // returned call info.
                String str3 = decodeString + currentTimeMillis + "_" + str2;
                String eventName = ReviewConfig.decodeString("wxevxctvmzexicgepp");
                String emptyValue = ReviewConfig.decodeString("");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(ReviewConfig.decodeString("pmrocmh"), str3);
                jsonObject.addProperty(ReviewConfig.decodeString("wls{cxevkixcymh"), str2);
                String params;
                // If serialising throws, a formatted description of the exception becomes the
                // event parameters instead, so the event is still reported.
                try {
                    params = jsonObject.toString();
                } catch (Exception e) {
                    Logger logger = Logger.instance;
                    String marker = ReviewConfig.decodeString("|lw1nwsr");
                    params = ExceptionFormatter.format("i>", new StringBuilder(), e, marker, "");
                }
                PrivateRoomViewModel.trackEvent(this.this$0, eventName, emptyValue, this.$entrance, params);
                PrivateRoomRepository repository = PkResultLazy.getRepository();
                String str4 = this.$id;
                CallMode callMode = this.$callMode;
                String str5 = LogSettings.primaryTag;
                String str6 = LogSettings.getActiveTag();
                // Both fields must be written before updateCall. If the call suspends, the resumed
                // invocation reads linkId back in case 1 and enters at label 1.
                this.linkId = str3;
                this.label = 1;
                obj = repository.updateCall(str4, callMode, str6, this);
                // updateCall returned the suspend marker, so it will resume this object later with
                // label 1 and its result.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                str = str3;
                break;
            case 1:
                str = this.linkId;
                // On resume, the link id is read from the field, and a failure delivered as the
                // resume value is rethrown here.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            // Any other label means the body was resumed after it had finished. An
            // IllegalStateException is thrown, with a message built by shifting each character
            // from 33 to 127 within the 94-character printable range.
            default:
                char[] cArr = new char[47];
                for (int i = 0; i < 47; i++) {
                    String str7 = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    int charAt = str7.charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int i1 = charAt % 94;
                        if (i1 < 0) {
                            i1 += 94;
                        }
                        charAt = i1 + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            PrivateRoomCallInfo privateRoomCallInfo = (PrivateRoomCallInfo) ((Success) result2).value;
            // A Success may carry null. In that case both setters are skipped, but null is still
            // passed to callInfoLive.
            if (privateRoomCallInfo != null) {
                privateRoomCallInfo.setStartTs(this.$startTime);
            }
            if (privateRoomCallInfo != null) {
                privateRoomCallInfo.setLinkId(str);
            }
            this.this$0.callInfoLive.i5(privateRoomCallInfo);
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).error;
            // Only network failures report their code to callDurationLive and show the toast;
            // other error types skip this block.
            if (th instanceof NetException) {
                NetException netException = (NetException) th;
                this.this$0.callDurationLive.i5(new Long(netException.getCode()));
                kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
                ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
            }
        }
        // Runs after the NetException block, so a NetException failure gets both the toast and the
        // failure event, unless it is also a CancellationException.
        if ((result2 instanceof Failure) && !(((Failure) result2).error instanceof CancellationException)) {
            Throwable error = ((Failure) result2).error;
            TrackingState state = TrackingState.instance;
            TrackingState.getInstance().muted.set(false);
            String failEvent = ReviewConfig.decodeString("wxevxcjempih");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(ReviewConfig.decodeString("pmrocmh"), str);
            // String.valueOf turns a null message into the text null rather than failing.
            jsonObject.addProperty(ReviewConfig.decodeString("ivvsv"), String.valueOf(error.getMessage()));
            String params;
            try {
                params = jsonObject.toString();
            } catch (Exception e) {
                Logger logger = Logger.instance;
                String marker = ReviewConfig.decodeString("|lw1nwsr");
                params = ExceptionFormatter.format("i>", new StringBuilder(), e, marker, "");
            }
            String str8 = this.$id;
            String str9 = this.$entrance;
            // Unlike the start event, the failure event passes id as the second trackEvent
            // argument instead of the empty value.
            PrivateRoomViewModel.trackEvent(this.this$0, failEvent, str8, str9, params);
        }
        return kotlin.Unit.INSTANCE;
    }
}
