package app.net;

import retrofit2.Call;

/**
 * The Retrofit call an {@link ApiCallback} answers for.
 */
public final class ApiCall<T> {
    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }
}
