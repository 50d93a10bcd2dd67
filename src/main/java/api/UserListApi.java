package api;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;

/**
 * The user lists of the user service, one page each (UserListViewModel's loaders build it through
 * GsonFactory). Every call takes the loader's request id, which the loader then stamps on each
 * user it saves from the page. Continuation-passing, like UserApi: a call returns the response or
 * the suspended marker.
 */
@ServiceBinding(service = ServiceType.User)
public interface UserListApi {

    /** The recommended users, filtered by the current user's purpose and interests. */
    @POST("user/recommend_list")
    @FormUrlEncoded
    Object loadRecommendations(
        @Field("loading_count") int loadingCount,
        @Field("page_size") int pageSize,
        @Field("keyword") String keyword,
        @Field("purpose") String purpose,
        @Field("interests") String interests,
        @Field("interviewee_tag") String intervieweeTag,
        @Field("tab") String tab,
        @Field("source") String source,
        @Field("req_id") long reqId,
        Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /** Page {@code page} of the user list, refreshed from the first page. */
    @POST("user/refresh_list")
    @FormUrlEncoded
    Object refreshUsers(
        @Field("page") int page,
        @Field("req_id") long reqId,
        Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /** Page {@code page} of the paged user list. */
    @POST("user/page_list")
    @FormUrlEncoded
    Object fetchUserPage(
        @Field("page") int page,
        @Field("req_id") long reqId,
        Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /** The next users of the list, after those already shown. */
    @POST("user/more_list")
    @FormUrlEncoded
    Object fetchUsers(
        @Field("req_id") long reqId,
        Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /** Page {@code page} of the users of {@code type}, {@code pageSize} at a time. */
    @POST("user/type_list")
    @FormUrlEncoded
    Object fetchUserList(
        @Field("page") int page,
        @Field("page_size") String pageSize,
        @Field("type") String type,
        Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );
}
