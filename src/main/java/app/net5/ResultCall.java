/*
 * Retrofit Call wrapper that delivers Result2 values in place of ApiResponse, and supports only
 * asynchronous use. enqueue wraps the caller's callback in a ResultCallback together with the
 * expected response class. cancel, the state queries, request and timeout go straight to the
 * wrapped call. execute always throws UnsupportedOperationException.
 */
package app.net5;

import androidx.appcompat.widget.DB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.response.ApiResponse;

import okhttp3.Request;
import okio.Timeout;

public final class ResultCall implements Call<Result2<?>> {
    public final Call<ApiResponse<?>> delegate;
    /**
     * Class handed to each ResultCallback so it knows the expected response type.
     */
    public final Class<?> responseType;

    public ResultCall(Call<ApiResponse<?>> apiCall, Class<?> cls) {
        this.delegate = apiCall;
        this.responseType = cls;
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Call<Result2<?>> clone() {
        // Clones the delegate so the copy can be enqueued independently of this call.
        return new ResultCall(this.delegate.clone(), this.responseType);
    }

    @Override
    public final Response<Result2<?>> execute() {
        // Decode the message character by character
        char[] chars = new char[32];
        for (int i = 0; i < 32; i++) {
            int c = "ViwtsrwiGepp rsx wyttsvx i|igyxi".charAt(i);
            if (c <= 127 && c >= 33) {
                int wrapped = DB.hW(c, 33, 4, 94);
                if (wrapped < 0) {
                    wrapped += 94;
                }
                c = wrapped + 33;
            }
            chars[i] = (char) c;
        }
        throw new UnsupportedOperationException(new String(chars));
    }

    @Override
    public final void enqueue(Callback<Result2<?>> apiCallback) {
        // The wrapper itself is passed to ResultCallback, so the outer callback sees this call
        // rather than the delegate.
        this.delegate.enqueue(new ResultCallback(this, apiCallback, this.responseType));
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final Request request() {
        return this.delegate.request();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
}
