package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The user lists of the home tabs (UserListViewModel): one page of users of a [category], matched
 * to the asking user's purpose and interests; [requestId] is stamped on the users it returns.
 */
@ServiceBinding(service = ServiceType.User)
interface LiveApi {
    /** The list with the user's search query (fetchUsers). */
    @FormUrlEncoded
    @POST("user/live_list")
    suspend fun fetchLiveUsers(
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
        @Field("type") category: String,
        @Field("purpose") purpose: String,
        @Field("interests") interests: String,
        @Field("tag") verifiedTag: String,
        @Field("query_option") queryOption: Int,
        @Field("query") queryText: String?,
        @Field("query_extra") queryExtra: String?,
        @Field("extra") extra: String,
        @Field("req_id") requestId: Long,
    ): ApiResponse<ArrayList<UserInfo>>

    /** The live wall's list, used while the live wall tab is shown (fetchUsersBatch). */
    @FormUrlEncoded
    @POST("user/live_wall_list")
    suspend fun fetchLiveWallUsers(
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
        @Field("type") category: String,
        @Field("purpose") purpose: String,
        @Field("interests") interests: String,
        @Field("tag") verifiedTag: String,
        @Field("req_id") requestId: Long,
    ): ApiResponse<ArrayList<UserInfo>>

    /** The list without query fields, used when there is no live wall tab (fetchUsersBatch). */
    @FormUrlEncoded
    @POST("user/live_list")
    suspend fun fetchLiveUsersFallback(
        @Field("page") page: Int,
        @Field("page_size") pageSize: Int,
        @Field("type") category: String,
        @Field("purpose") purpose: String,
        @Field("interests") interests: String,
        @Field("tag") verifiedTag: String,
        @Field("req_id") requestId: Long,
    ): ApiResponse<ArrayList<UserInfo>>
}
