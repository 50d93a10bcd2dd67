/*
 * Retrofit interface for three form-encoded POST calls. Each takes its full target URL at call
 * time through @Url and its form fields from the given map. Every method is a Kotlin suspend
 * function seen from Java: it takes a Continuation and returns Object, which is either the decoded
 * response or the suspension marker.
 */
package app.network3;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import app.install.DeviceRecord;
import app.install.InstallInfo;

import hex.ApiResponse;

public interface ApiService {
    @POST
    @FormUrlEncoded
    Object fetchDetail(
            @Url String auth,
            @FieldMap HashMap<String, String> query,
            Continuation<? super ApiResponse<DeviceRecord>> continuation);

    @POST
    @FormUrlEncoded
    Object fetchList(
            @Url String auth,
            @FieldMap HashMap<String, String> query,
            Continuation<? super ApiResponse<DeviceRecord>> continuation);

    @POST
    @FormUrlEncoded
    Object fetchInfo(
            @Url String auth,
            @FieldMap HashMap<String, String> query,
            Continuation<? super ApiResponse<InstallInfo>> continuation);
}
