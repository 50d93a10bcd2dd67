/*
 * Retrofit service with two suspending POST calls: a multipart upload of one file part plus
 * pkgname, version, did and remark parts, answered with FileInfo, and a form-encoded check that
 * sends a project field and gets a JSON object back.
 */
package app.logexport;

import com.google.gson.JsonObject;
import com.syradex.lite.vibe.app.internal.debug.FileInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UploadApi {
    @retrofit2.http.Multipart
    @retrofit2.http.POST("upload")
    Object uploadFile(@retrofit2.http.Part MultipartBody.Part arg1,
                      @retrofit2.http.Part("pkgname") RequestBody arg2,
                      @retrofit2.http.Part("version") RequestBody arg3,
                      @retrofit2.http.Part("did") RequestBody arg4,
                      @retrofit2.http.Part("remark") RequestBody arg5,
                      kotlin.coroutines.Continuation<? super retrofit2.Response<FileInfo>> arg6);

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("sgw/api/ofchk")
    Object checkOfflineStatus(@retrofit2.http.Field("project") String arg1,
                              kotlin.coroutines.Continuation<? super retrofit2.Response<JsonObject>> arg2);
}
