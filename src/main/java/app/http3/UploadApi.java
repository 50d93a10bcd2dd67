/*
 * Declares three form-encoded POST calls whose full URL is passed per call, each completing
 * through a Kotlin Continuation with an ApiResult. ApiServiceCache turns this interface into a
 * service. DefaultImpls.submitFeedbackDefaults fills the forApm and feedback id arguments
 * according to mask bits and forwards to submitFeedback.
 */
package app.http3;

import app.result.ApiResult;

import com.syradex.lib.gartatia.model.FeedbackEntry;
import com.syradex.lib.gartatia.model.UploadData;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Url;
import retrofit2.http.Field;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public abstract interface UploadApi {

    /**
     * Each Field annotation names the form key. For example, the isForPerformance argument is sent
     * under the key "msg".
     */
    @FormUrlEncoded
    @POST
    Object submitFeedback(@Url String feedbackStrategy, @Field("ext_content") String feedbackContent, @Field("msg") String isForPerformance, @Field("for_apm") String forApm, @Field("feedback_id") String feedbackId, Continuation<? super ApiResult<FeedbackEntry>> continuation);

    @FormUrlEncoded
    @POST
    Object submitTaskStatus(@Url String feedbackStrategy, @Field("task_id") String taskId, @Field("status") String taskStatus, @Field("info") String taskInfo, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Sends only the file name as a form field; no file body is part of this request.
     */
    @FormUrlEncoded
    @POST
    Object uploadFile(@Url String feedbackStrategy, @Field("filename") String filePath, Continuation<? super ApiResult<UploadData>> continuation);

    public static final class DefaultImpls {
        // Fills in default arguments selected by the bits of defaultsMask
        public static Object submitFeedbackDefaults(UploadApi apiService, String feedbackStrategy, String feedbackContent, String isForPerformance, String feedbackId, Continuation continuation, int defaultsMask) {
            // With bit 8 set, forApm becomes a one-character string built by the shift described
            // for submitFeedback's callers. Without that bit it is null, because this method takes
            // no forApm argument.
            String forApm;
            if ((defaultsMask & 8) != 0) {
                char[] dest = new char[1];
                int src = "5".charAt(0);
                if (src <= 127 && src >= 33) {
                    src -= 37;
                    int shifted = src % 94;
                    src = (shifted < 0 ? shifted + 94 : shifted) + 33;
                }
                dest[0] = (char) src;
                forApm = new String(dest);
            } else {
                forApm = null;
            }

            String id;
            // With bit 16 set, the caller's feedbackId is replaced by a fixed two-character
            // string. For example, mask 24 replaces both forApm and the id, while mask 0 sends a
            // null forApm and the caller's id.
            if ((defaultsMask & 16) != 0) {
                char[] dest = new char[2];
                for (int i = 0; i < 2; i++) {
                    int src = "15".charAt(i);
                    if (src <= 127 && src >= 33) {
                        src -= 37;
                        int shifted = src % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        src = shifted + 33;
                    }
                    dest[i] = (char) src;
                }
                id = new String(dest);
            } else {
                id = feedbackId;
            }

            // The continuation is forwarded unchanged, so the result of submitFeedback is returned
            // as is.
            return apiService.submitFeedback(feedbackStrategy, feedbackContent, isForPerformance, forApm, id, continuation);
        }

    }
}
