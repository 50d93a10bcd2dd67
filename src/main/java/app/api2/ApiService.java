/*
 * Retrofit contract that POSTs a form-encoded field map to a URL given per call and wraps the JSON
 * reply in ApiResponse.
 */
package app.api2;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Url;
import retrofit2.Call;

import hex.ApiResponse;

public interface ApiService {
    @POST
    @FormUrlEncoded
    Call<ApiResponse<JsonElement>> request(@Url String str, @FieldMap Map<String, Object> map);
}
