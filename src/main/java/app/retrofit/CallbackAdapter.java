/*
 * Bridges Retrofit's callback interface to a suspended coroutine by resuming the stored
 * continuation from whichever callback fires. Transport errors resume with the thrown error.
 * Non-2xx responses, and unsuccessful or missing bodies, resume with a NetException carrying a
 * code and a message. Successful bodies resume with their data.
 */
package app.retrofit;

import androidx.appcompat.widget.DB;

import com.syradex.lib.nettier.okhttp.NetException;

import app.utils.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;


import okhttp3.Response;

import kotlin.Result;

import app.response.ApiResponse;

/**
 * 将请求回调的结果恢复到挂起的协程
 */
public final class CallbackAdapter implements Callback<ApiResponse<Object>> {

    /**
     * The waiting coroutine; resumeWith hands it either a plain value or a Result.Failure.
     */
    public final Continuation<Object> continuation;

    public CallbackAdapter(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    /**
     * 网络访问异常直接返回 异常对象
     */
    @Override
    public final void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
        // Wrapping t in Result.Failure makes the resumed coroutine rethrow it at its
        // throwOnFailure check.
        Result.Failure failure = new Result.Failure(t);
        this.continuation.resumeWith(failure);
    }

    /**
     * 网络返回数据判断。失败时以 NetException 恢复，成功时返回 ApiResponse 中的数据
     */
    @Override
    public final void onResponse(Call<ApiResponse<Object>> call, retrofit2.Response<ApiResponse<Object>> response) {
        Response rawResponse = response.raw();
        Continuation resumer = this.continuation;
        Result.Failure failure;

        // isSuccessful is false for HTTP codes outside 200–299. For example, a 404 with message
        // "Not Found" becomes NetException("404", "Not Found").
        if (!rawResponse.isSuccessful()) {
            String retrofitCode = Integer.valueOf(rawResponse.code()).toString();
            String retrofitMessage = rawResponse.message();

            failure = new Result.Failure(new NetException(retrofitCode, retrofitMessage));
            resumer.resumeWith(failure);
        }
        // 正常情况下，返回 ApiResponse 包着的的类型对象
        else {
            Object body = response.body();
            ApiResponse apiResponse = (ApiResponse) body;
            String message = null;

            // A 2xx response still fails when the body is null or its isSuccess is false; only a
            // successful body passes getData as the plain resumed value.
            if (apiResponse != null && apiResponse.isSuccess()) {
                resumer.resumeWith(apiResponse.getData());
            } else {
                // 没有响应体时使用默认的错误码
                String code;
                // With a body present but unsuccessful, its status, say 1001, becomes the code
                // string "1001".
                if (apiResponse != null) {
                    code = Integer.valueOf(apiResponse.getStatus()).toString();
                } else {
                    // With no body, the code string comes from this one-character loop instead of
                    // from a status.
                    char[] chars = new char[1];
                    for (int i = 0; i < 1; i++) {
                        int charAt = "4".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    code = new String(chars);
                }

                // message stays null when there is no body, so the NetException then carries a
                // null message.
                if (apiResponse != null) {
                    message = apiResponse.getMsg();
                }

                failure = new Result.Failure(new NetException(code, message));
                resumer.resumeWith(failure);
            }
        }

    }
}
