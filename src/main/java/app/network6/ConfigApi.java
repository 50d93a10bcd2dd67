/*
 * Retrofit service with two form-encoded POST calls. Each call is sent to a full URL given per
 * call and carries the caller's last-update times as one field. Each returns its config wrapped in
 * ApiResponse through a trailing Continuation.
 */
package app.network6;

import com.syradex.lib.offline_resource.model.ResourceConfig;
import com.syradex.lib.offline_resource.model.SSRConfig;

import app.response.ApiResponse;

import retrofit2.Response;

import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Url;
import retrofit2.http.Field;
import kotlin.coroutines.Continuation;

public interface ConfigApi {

    @POST
    @FormUrlEncoded
    Object fetchSsrConfig(@Url String url, @Field("ssr_utimes") String lastUpdateTimes, Continuation<? super Response<ApiResponse<SSRConfig>>> continuation);

    @POST
    @FormUrlEncoded
    Object fetchResourceConfig(@Url String url, @Field("resource_utimes") String lastUpdateTimes, Continuation<? super Response<ApiResponse<ResourceConfig>>> continuation);
}
