package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.GoodCaseInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The content service's showcase lists. */
@ServiceBinding(service = ServiceType.Content)
interface ListApi {
    /** One [page] of showcase videos of one media [type]. */
    @FormUrlEncoded
    @POST("content/good_case_list")
    suspend fun fetchList(@Field("type") type: String?, @Field("page") page: Int): ApiResponse<List<GoodCaseInfo>>
}
