package app.network6;

import com.syradex.lib.offline_resource.model.ResourceConfig;
import com.syradex.lib.offline_resource.model.SSRConfig;

import http.ApiResponse;

import response.BaseResponse;

import HttpAnnotations.ApiCall;
import HttpAnnotations.CacheLoader;
import HttpAnnotations.FetchTask;
import HttpAnnotations.NamedParam;

import kotlin.coroutines.Continuation;

/**
 * Each call takes a full url and sends its own last-update-times parameter; the result is
 * delivered through the continuation.
 */
public interface ConfigApi {

    @ApiCall
    @CacheLoader
    Object fetchSsrConfig(@FetchTask String url, @NamedParam("ssr_utimes") String lastUpdateTimes, Continuation<? super ApiResponse<BaseResponse<SSRConfig>>> continuation);

    @ApiCall
    @CacheLoader
    Object fetchResourceConfig(@FetchTask String url, @NamedParam("resource_utimes") String lastUpdateTimes, Continuation<? super ApiResponse<BaseResponse<ResourceConfig>>> continuation);
}
