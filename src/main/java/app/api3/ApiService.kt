package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The user's own status, tags and uploads, in the form style of UserApi. */
@ServiceBinding(service = ServiceType.User)
interface ApiService {
    /** Checks the user's status with the shared form [body]. */
    @POST("user/check_status")
    suspend fun checkStatus(@Body body: FormBody): ApiResponse<Any>

    /** Saves the user's [tags] (comma-joined) under the session [token]. */
    @FormUrlEncoded
    @POST("user/update_tags")
    suspend fun updateTags(@Field("tags") tags: String, @Field("token") token: String?): ApiResponse<Any>

    /** Asks where a file may be uploaded to [path]. */
    @FormUrlEncoded
    @POST("user/check_upload")
    suspend fun checkUpload(@Field("path") path: String): ApiResponse<CheckUpload>
}
