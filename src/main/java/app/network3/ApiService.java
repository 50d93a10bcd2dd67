package app.network3;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import http.Endpoint;
import http.Fields;
import http.FormEncoded;
import http.Request;

import app.install.DeviceRecord;
import app.install.InstallInfo;

import hex.ApiResponse;

/**
 * Every call is form-encoded. The auth argument supplies the endpoint, the query map is sent as
 * form fields, and the typed response comes back through the continuation.
 */
public interface ApiService {
    @Request
    @FormEncoded
    Object fetchDetail(
            @Endpoint String auth,
            @Fields HashMap<String, String> query,
            Continuation<? super ApiResponse<DeviceRecord>> continuation);

    @Request
    @FormEncoded
    Object fetchList(
            @Endpoint String auth,
            @Fields HashMap<String, String> query,
            Continuation<? super ApiResponse<DeviceRecord>> continuation);

    @Request
    @FormEncoded
    Object fetchInfo(
            @Endpoint String auth,
            @Fields HashMap<String, String> query,
            Continuation<? super ApiResponse<InstallInfo>> continuation);
}
