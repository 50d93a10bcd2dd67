package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.ContentDataList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** A user's posted contents (photos, videos) of the content service, in the form style of LiveApi. */
@ServiceBinding(service = ServiceType.Content)
interface ContentApi {
    /** The contents of [uid] of one [type]; [pageSize] -1 for all of them. */
    @FormUrlEncoded
    @POST("content/user_list")
    suspend fun fetchContents(
        @Field("target_uid") uid: String?,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
        @Field("type") type: String,
    ): ApiResponse<ContentDataList>

    /** The contents that match [keyword], one page of [pageSize]. */
    @FormUrlEncoded
    @POST("content/search")
    suspend fun fetchPage(
        @Field("keyword") keyword: String,
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
    ): ApiResponse<ContentDataList>
}
