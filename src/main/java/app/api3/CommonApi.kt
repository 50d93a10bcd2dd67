package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.ContentDataList
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The content service's shared requests. */
@ServiceBinding(service = ServiceType.Content)
interface CommonApi {
    /** Checks the content status with the shared form [body]. */
    @POST("content/check_status")
    suspend fun checkStatus(@Body body: FormBody): ApiResponse<Any>

    /** One [page] of [uid]'s contents of one [category], [pageSize] items. */
    @FormUrlEncoded
    @POST("content/user_list")
    suspend fun getContentList(
        @Field("target_uid") uid: String?,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
        @Field("type") category: Int,
    ): ApiResponse<ContentDataList>
}
