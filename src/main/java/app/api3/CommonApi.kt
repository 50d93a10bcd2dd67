package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The content service's shared requests. */
@ServiceBinding(service = ServiceType.Content)
interface CommonApi {
    /** Checks the content status with the shared form [body]. */
    @POST("content/check_status")
    suspend fun checkStatus(@Body body: FormBody): ApiResponse<Any>
}
