package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.GreetingData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The greeting offer of the user service (GreetingRepository): users to greet and the phrase,
 * by the user's gender; an interviewee gets the review list.
 */
@ServiceBinding(service = ServiceType.User)
interface GreetingApi {
    @FormUrlEncoded
    @POST("greeting/get_users")
    suspend fun fetchGreetingDefault(@Field("gender") gender: String): ApiResponse<GreetingData>

    @FormUrlEncoded
    @POST("greeting/get_review_users")
    suspend fun fetchGreetingInterviewee(@Field("gender") gender: String): ApiResponse<GreetingData>
}
