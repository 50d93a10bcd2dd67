package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request callback in the app's own form: the outcome of a Retrofit call handed on as an
 * {@link ApiCall} and an {@link ApiResponse} (raw OkHttp response plus the body), and a failure as
 * the throwable alone. It is a Retrofit {@link Callback}, so {@code call.enqueue(callback)} takes it.
 */
public interface ApiCallback<T> extends Callback<T> {

    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(new ApiCall<>(call), new ApiResponse<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure(t);
    }
}
