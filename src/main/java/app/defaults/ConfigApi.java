package app.defaults;

import HttpAnnotations.GET;
import HttpAnnotations.Json;
import HttpAnnotations.Path;
import HttpAnnotations.Query;

import hex.ApiResponse;

import call.ApiCall;

/**
 * The path is filled in as the whole relative URL, with section_utimes sent as a query parameter.
 */
public interface ConfigApi {
    @Json
    @GET("{path}")
    public abstract ApiCall<ApiResponse<Object>> fetchSection(@Path("path") String path,
                                                           @Query("section_utimes") String sectionUtimes);
}
