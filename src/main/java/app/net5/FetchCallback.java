/*
 * Turns an asynchronous Retrofit call into a resumed coroutine. The callback holds the
 * continuation it was built with and resumes it on each Retrofit notification. Transport errors
 * resume with the thrown error. HTTP error codes, and 2xx replies whose API envelope is missing or
 * reports no success, resume with a NetException carrying a status string and a message. Otherwise
 * the continuation resumes with the envelope's data payload. FetchFlowCollector builds this
 * callback and enqueues it.
 */
package app.net5;

import androidx.appcompat.widget.DB;

import app.utils.CancellableContinuation;
import kotlin.coroutines.Continuation;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Callback;


import app.response.ApiResponse;

import com.syradex.lib.nettier.okhttp.NetException;

import okhttp3.Response;

public final class FetchCallback implements Callback<ApiResponse<Object>> {
    /**
     * The cancellable handle passed to the constructor, held by its plain Continuation type.
     */
    public final Continuation<Object> continuation;

    public FetchCallback(CancellableContinuation cancellableHandle) {
        this.continuation = cancellableHandle;
    }

    @Override
    public final void onFailure(Call<ApiResponse<Object>> call, Throwable th) {
        // Network and conversion errors arrive here; wrapping th in Result.Failure makes the
        // suspended caller rethrow it.
        this.continuation.resumeWith(new Result.Failure(th));
    }

    @Override
    public final void onResponse(Call<ApiResponse<Object>> apiCall, retrofit2.Response<ApiResponse<Object>> callResponse) {
        Response raw = callResponse.raw();
        Continuation continuation2 = this.continuation;
        // An HTTP-level failure, meaning a code outside 200..299: a code of 503 becomes the string
        // "503" as the NetException code, with the reason phrase as the message.
        if (!raw.isSuccessful()) {
            String valueOf = String.valueOf(raw.code());
            String message = raw.message();
            continuation2.resumeWith(new Result.Failure(new NetException(valueOf, message)));
            return;
        }
        ApiResponse<Object> body = callResponse.body();
        String msg = null;
        // A 2xx reply can still fail at the API level, either because there is no body or because
        // its isSuccess() is false.
        if (body == null || !body.isSuccess()) {
            String valueOf;
            // When there is a body, the status int becomes its decimal text, which is never null,
            // so the fallback below runs only when the body itself is null.
            if (body == null || (valueOf = Integer.valueOf(body.getStatus()).toString()) == null) {
                // Decode the fallback status character by character
                char[] chars = new char[1];
                // Characters in 33..127 are remapped through DB.hW and wrapped back into 33..126;
                // any other character is copied unchanged.
                for (int i = 0; i < 1; i++) {
                    int c = "4".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int wrapped = DB.hW(c, 33, 4, 94);
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        c = wrapped + 33;
                    }
                    chars[i] = (char) c;
                }
                valueOf = new String(chars);
            }
            // msg stays null when there is no body, so the exception carries no message.
            if (body != null) {
                msg = body.getMsg();
            }
            continuation2.resumeWith(new Result.Failure(new NetException(valueOf, msg)));
            return;
        }
        // The data is passed unwrapped; resumeWith treats a value that is not a Result.Failure as
        // a success.
        continuation2.resumeWith(body != null ? body.getData() : null);
    }
}
