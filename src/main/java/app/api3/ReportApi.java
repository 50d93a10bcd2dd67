package app.api3;

import com.syradex.lite.vibe.app.lib_commons.model.CallReportData;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;
import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The report endpoints of the content service: a call's status change (CallReportUploader), a
 * call-back request (SendRequest) and a session event (ReportSendTask).
 */
@ServiceBinding(service = ServiceType.Content)
public interface ReportApi {
    /**
     * callDuration is -1 when no start was stored for the session; timestamp is in whole
     * seconds. The answer holds the seconds the call may still last and the coins left to show.
     */
    @FormUrlEncoded
    @POST("call/report_call")
    Object reportCall(@Field("action") String action,
                      @Field("call_duration") long callDuration,
                      @Field("remote_uid") long remoteUid,
                      @Field("source_type") int sourceType,
                      @Field("timestamp") long timestamp,
                      @Field("session_key") String sessionKey,
                      @Field("call_end_status") int callEndStatus,
                      @Field("call_type") String callType,
                      @Field("call_id") String callId,
                      Continuation<? super ApiResponse<CallReportData>> $completion);

    @FormUrlEncoded
    @POST("call/call_back")
    Object postReport(@Field("scene") String scene,
                      @Field("target_uid") String uid,
                      Continuation<? super ApiResponse<Object>> $completion);

    @FormUrlEncoded
    @POST("call/report_event")
    Object sendReport(@Field("session_id") String sessionId,
                      @Field("uid") String uid,
                      @Field("token") String token,
                      @Field("event_type") int eventType,
                      @Field("payload") String payload,
                      Continuation<? super ApiResponse<Object>> $completion);
}
