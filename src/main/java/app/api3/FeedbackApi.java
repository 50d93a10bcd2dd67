/*
 * Declares two form-encoded feedback calls in suspend style, with the interface tagged
 * ServiceType.Feedback.
 */
package app.api3;

import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.syradex.lite.vibe.app.lib_commons.model.FeedbackModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;
import kotlin.coroutines.Continuation;

@ServiceBinding(service = ServiceType.Feedback)
public interface FeedbackApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, which drops any path
     * segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/sapi/media/mw/upload_tmp")
    Object getTmpMediaUrl(
            @Field("filename") String filename,
            Continuation<? super ApiResponse<CheckUpload>> $completion
    );

    /**
     * This is also root-relative. A null extContent or whatsappid omits that key.
     */
    @FormUrlEncoded
    @POST("/api/feedback/feedback/add_feedback")
    Object addFeedback(@Field("msg") String msg,
                       @Field("ext_content") String extContent,
                       @Field("whatsappid") String whatsappid,
                       Continuation<? super ApiResponse<FeedbackModel>> $completion
    );
}
