/*
 * Retrofit endpoint that GETs a configuration section at a caller-given relative path, passing
 * section_utimes as a query parameter.
 */
package app.defaults;

import retrofit2.http.GET;
import HttpAnnotations.Json;
import retrofit2.http.Path;
import retrofit2.http.Query;
import hex.ApiResponse;

import retrofit2.Call;

public interface ConfigApi {
    @Json
    @GET("{path}")
    public abstract Call<ApiResponse<Object>> fetchSection(@Path("path") String path,
                                                           @Query("section_utimes") String sectionUtimes);
}
