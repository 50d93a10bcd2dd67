package app.net;

import okhttp3.Response;

/**
 * A finished Retrofit call as an {@link ApiCallback} sees it: the raw OkHttp response (status,
 * success) and the converted body ({@code null} for an unsuccessful status).
 */
public final class ApiResponse<T> {
    public final Response raw;
    public final T data;

    public ApiResponse(retrofit2.Response<T> response) {
        this.raw = response.raw();
        this.data = response.body();
    }
}
