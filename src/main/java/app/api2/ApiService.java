package app.api2;

import com.google.gson.JsonElement;

import java.util.Map;

import HttpAnnotations.Animation2;
import HttpAnnotations.AnimationUtils2;
import HttpAnnotations.CacheLoader;
import HttpAnnotations.FetchTask;

import apicall.ApiCall;

import hex.ApiResponse;

/**
 * One generic call whose reply is an ApiResponse wrapping raw JSON.
 */
public interface ApiService {
    @Animation2
    @CacheLoader
    ApiCall<ApiResponse<JsonElement>> request(@FetchTask String str, @AnimationUtils2 Map<String, Object> map);
}
