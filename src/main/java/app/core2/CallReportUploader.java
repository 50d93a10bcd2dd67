/*
 * Reports a call event to the server as a coroutine body and retries it up to three times. On
 * first entry it works out an end-status code from the end reason and reads the value stored for
 * the session key in CallRecordApi.startTimes, removing that entry for End events. It then calls
 * ReportApi.reportCall, which may suspend. Before the call it saves action, status, duration and
 * attempt into L$0, I$0, J$0 and I$1 and sets label to 1, so a resumed call can restore them and
 * go straight to handling the response. A successful response can update the displayed coins and
 * the session's maximum call seconds, and both success and failure are sent as analytics events.
 */
package app.core2;

import app.strings.ReviewConfig;

import logging.Logger;

import app.api3.ReportApi;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import app.call.model.IntBox;

import app.user.UserRepository;

import kotlinx.coroutines.CoroutineScope;

import app.bootstrap2.CallEndReason;
import app.bootstrap2.EventType;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.CallReportData;

import analytics.AnalyticsTracker;

import app.di.EventReporter;

import eventbus.EventBus;

import util.TrackParams;

import java.util.Locale;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import session.SessionManager;

/**
 * The $-prefixed fields are the captured arguments, which create copies into each new instance.
 * L$0, J$0, I$0, I$1 and label hold the loop state while reportCall is suspended.
 */
public final class CallReportUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $callId;
    public final String $callType;
    public final CallEndReason $reason;
    public final long $remoteUid;
    public final String $sessionKey;
    public final int $sourceType;
    public final EventType $type;
    public final String $uid;
    public String L$0;
    public long J$0;
    public int I$0;
    public int I$1;
    /**
     * A label of 0 means a fresh start and 1 means a resumption after reportCall suspended; any
     * other value makes invokeSuspend throw.
     */
    public int label;

    public CallReportUploader(EventType type, CallEndReason callEndReason, String sessionKey, int sourceType, long remoteUid, String callType, String callId, String uid, Continuation<? super CallReportUploader> continuation) {
        // The arity of 2 passed to super matches invoke(scope, completion).
        super(2, (Continuation) continuation);
        $type = type;
        $reason = callEndReason;
        $sessionKey = sessionKey;
        $sourceType = sourceType;
        $remoteUid = remoteUid;
        $callType = callType;
        $callId = callId;
        $uid = uid;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallReportUploader($type, $reason, $sessionKey, $sourceType, $remoteUid, $callType, $callId, $uid, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result is either Unit.INSTANCE or COROUTINE_SUSPENDED, passed straight back from
        // invokeSuspend.
        return ((CallReportUploader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long callDuration;
        String action;
        int callEndStatus;
        int attempt;
        Object response = null;
        Exception error = null;
        // 0: send the report, 1: handle its response, 2: handle a failed attempt
        int step;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label != 0) {
            if (label != 1) {
                // An invalid label builds the exception message from the encoded literal, one
                // character at a time, and then throws it.
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        wrapped = wrapped < 0 ? wrapped + 94 : wrapped;
                        code = wrapped + 33;
                    }
                    chars[index] = (char) code;
                }
                throw new IllegalStateException(new String(chars));
            }
            // Restores the locals that were saved just before reportCall suspended, because this
            // re-entry starts with fresh local variables.
            attempt = I$1;
            callDuration = J$0;
            callEndStatus = I$0;
            action = L$0;
            try {
                // If the suspended request failed, throwOnFailure rethrows the error here. It goes
                // to step 2 and counts as a failed attempt, the same as an exception thrown during
                // the call itself.
                ResultKt.throwOnFailure(result);
                response = result;
                step = 1;
            } catch (Exception e) {
                error = e;
                step = 2;
            }
        } else {
            // This is outside any try, so a failure result passed in on the first entry leaves the
            // coroutine instead of being retried.
            ResultKt.throwOnFailure(result);
            Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("gepp wiwwmsr vitsvx ") + String.valueOf($type) + ReviewConfig.decodeString("  mj wiwwmsr mw irh viewsr mw ") + $reason);
            CallEndReason callEndReason = $reason;
            if (callEndReason != null) {
                callEndStatus = callEndReason.getCode();
            } else {
                // Fallback status sent when $reason is null.
                callEndStatus = 10086;
            }
            Number startTime;
            // End removes the entry, so any later event for the same session key finds nothing and
            // falls back to -1. Other event types only read the entry.
            if ($type == EventType.End) {
                startTime = (Long) CallRecordApi.startTimes.remove($sessionKey);
                if (startTime == null) {
                    startTime = new Long(-1L);
                }
            } else {
                startTime = (Long) CallRecordApi.startTimes.get($sessionKey);
                if (startTime == null) {
                    startTime = new Long(-1L);
                }
            }
            // The stored value itself is sent as callDuration. For example, a missing entry gives
            // -1 here.
            callDuration = startTime.longValue();
            // The action is the enum name lowercased with the default locale, so End is sent as
            // "end".
            action = $type.name().toLowerCase(Locale.getDefault());
            attempt = 0;
            step = 0;
        }
        while (true) {
            if (step == 0) {
                // Attempts run 0, 1 and 2. The counter only reaches 3 after the third failure
                // increments it, and then the coroutine ends without sending again.
                if (attempt >= 3) {
                    return Unit.INSTANCE;
                }
                try {
                    Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("vitsvx gepp jviuyirg} ") + attempt);
                    // A duration of -1, meaning no stored value, forces the source type to -1 as
                    // well; otherwise $sourceType is sent.
                    int sourceType = callDuration == -1L ? -1 : $sourceType;
                    ReportApi reportApi = (ReportApi) GsonFactory.getInstance(ReportApi.class, true, true);
                    long remoteUid = this.$remoteUid;
                    // The timestamp is in whole seconds, not milliseconds.
                    long timestamp = System.currentTimeMillis() / 1000;
                    String sessionKey = $sessionKey;
                    String callType = this.$callType;
                    String callId = this.$callId;
                    // These fields must be written before the call, because if it suspends this
                    // method returns and the locals are lost.
                    this.L$0 = action;
                    this.I$0 = callEndStatus;
                    this.J$0 = callDuration;
                    this.I$1 = attempt;
                    this.label = 1;
                    response = reportApi.reportCall(action, callDuration, remoteUid, sourceType, timestamp, sessionKey, callEndStatus, callType, callId, this);
                    // A suspension returns COROUTINE_SUSPENDED to the caller, and the response
                    // arrives later through a new invokeSuspend call with label 1. Otherwise the
                    // response is handled at once in step 1.
                    if (response == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    step = 1;
                } catch (Exception e) {
                    error = e;
                    step = 2;
                }
            } else if (step == 1) {
                try {
                    // A failed cast or a null response throws inside this try. It is caught below
                    // and treated as a failed attempt, so the report is sent again.
                    ApiResponse apiResponse = (ApiResponse) response;
                    if (apiResponse.isSuccess()) {
                        StringBuilder builder = new StringBuilder().append(ReviewConfig.decodeString("gepp vitsvx viwypx  gepp wigsrh 1B"));
                        CallReportData data = (CallReportData) apiResponse.getData();
                        Integer remainCoins = null;
                        builder.append(data != null ? data.getMaxCallSecond() : null).append(ReviewConfig.decodeString(" viqemr gsmr 1B "));
                        CallReportData data1 = (CallReportData) apiResponse.getData();
                        if (data1 != null) {
                            remainCoins = data1.getDisplayRemainCoins();
                        }
                        Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), builder.append(remainCoins).toString());
                        String sessionKey = $sessionKey;
                        // Coins and maximum seconds are applied only when the session key is
                        // non-empty; the success analytics event below is sent either way.
                        if (sessionKey != null && sessionKey.length() != 0) {
                            CallReportData data2 = (CallReportData) apiResponse.getData();
                            if (data2 != null) {
                                Number displayRemainCoins = data2.getDisplayRemainCoins();
                                if (displayRemainCoins != null) {
                                    int coins = displayRemainCoins.intValue();
                                    UserRepository.setDisplayCoins(coins);
                                    // The new coin count is stored first and then posted on the
                                    // EventBus, so subscribers that read UserRepository see the
                                    // updated value.
                                    EventBus.post(new IntBox(coins));
                                }
                            }
                            CallReportData data3 = (CallReportData) apiResponse.getData();
                            if (data3 != null) {
                                Number maxCallSecond = data3.getMaxCallSecond();
                                if (maxCallSecond != null) {
                                    int seconds = maxCallSecond.intValue();
                                    Object service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager.class);
                                    // The IllegalStateException thrown here is caught at the end
                                    // of step 1 and counts as a failed attempt, which leads to a
                                    // resend.
                                    if (service == null) {
                                        String message = ReviewConfig.decodeString("Riih mqtp ") + SessionManager.class.getSimpleName() + ReviewConfig.decodeString(" mrxivjegi");
                                        throw new IllegalStateException(message);
                                    }
                                    ((SessionManager) service).onError(seconds);
                                }
                            }
                        }
                        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("geppcwxexywcvitsvxcwyggiww"));
                        tracker.putParam(ReviewConfig.decodeString("geppWxexyw"), action);
                        tracker.putParam(ReviewConfig.decodeString("glerripMh"), $sessionKey);
                        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), $uid);
                        EventReporter.Dispatcher.send(tracker, false, 3);
                    } else {
                        Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("vitsvx viuyiwx jemp ") + attempt);
                        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("geppcwxexywcvitsvxcjempyvi"));
                        tracker.putParam(ReviewConfig.decodeString("geppWxexyw"), action);
                        tracker.putParam(ReviewConfig.decodeString("glerripMh"), $sessionKey);
                        tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), $uid);
                        tracker.putParam(ReviewConfig.decodeString("wxexyw"), String.valueOf(apiResponse.getStatus()));
                        EventReporter.Dispatcher.send(tracker, false, 3);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    error = e;
                    step = 2;
                }
            } else {
                // the last of the three attempts has failed
                if (attempt >= 2) {
                    // Only the final failed attempt sends a failure analytics event, and it
                    // carries the exception text. Earlier failures are only logged below.
                    Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("vitsvx viuyiwx jemp ") + attempt);
                    AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("geppcwxexywcvitsvxcjempyvi"));
                    tracker.putParam(TrackParams.putAndReturnKey("geppWxexyw", tracker, action, "glerripMh"), $sessionKey);
                    tracker.putParam(ReviewConfig.decodeString("geppcxekcmh"), $uid);
                    tracker.putParam(ReviewConfig.decodeString("ivvsvcqwk"), String.valueOf(error));
                    EventReporter.Dispatcher.send(tracker, false, 3);
                }
                Logger.info(ReviewConfig.decodeString("GeppWxexywLiptiv"), ReviewConfig.decodeString("vitsvx viuyiwx i|gitxmsr ") + error);
                // Loops back to step 0. For example, failures at attempts 0, 1 and 2 leave attempt
                // at 3, and the check in step 0 then returns Unit.
                attempt++;
                step = 0;
            }
        }
    }
}
