package app.logexport;

import com.google.gson.JsonObject;
import com.syradex.lite.vibe.app.internal.debug.FileInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * uploadFile sends one file part plus the pkgname, version, did and remark fields.
 * checkOfflineStatus passes project as a query-style value.
 */
public interface UploadApi {
    @rL3.kg_2
    @rL3.kz("upload")
    Object uploadFile(@rL3.jP MultipartBody.Part arg1,
                      @rL3.jP("pkgname") RequestBody arg2,
                      @rL3.jP("version") RequestBody arg3,
                      @rL3.jP("did") RequestBody arg4,
                      @rL3.jP("remark") RequestBody arg5,
                      kotlin.coroutines.Continuation<? super rKU.xs<FileInfo>> arg6);

    @rL3.cD
    @rL3.kz("sgw/api/ofchk")
    Object checkOfflineStatus(@rL3.bD("project") String arg1,
                              kotlin.coroutines.Continuation<? super rKU.xs<JsonObject>> arg2);
}
