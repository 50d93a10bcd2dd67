package app.api3;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;

/**
 * FCM Token订阅API
 */
@ServiceBinding(service = ServiceType.SubFcmToken)
public interface SubFcmTokenApi {
    
    /**
     * 订阅FCM Topic
     */
    @POST("device/sub_fcm_topic_async")
    @FormUrlEncoded
    Object subscribeFcmTopic(
        @Field("ftk") String fcmToken,
        Continuation<? super ApiResponse<Object>> continuation
    );
}
