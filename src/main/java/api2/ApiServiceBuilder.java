package api2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for one base URL: the HTTP client is the one set in {@link #client},
 * else the one that {@link #options} builds (with the app's common-parameter, signing and
 * decrypting interceptors); {@link #interceptors} are added on top of it.
 */
public final class ApiServiceBuilder {
    public final String baseUrl;
    public final ClientConfig options = new ClientConfig();
    public OkHttpClient client;
    /** No RxJava call adapter is served to this build, so turning this on adds none. */
    public boolean useRxJava = false;
    /** Adds a plain Gson converter after the ones in {@link #converterFactories}. */
    public boolean useGson = true;
    public final List<Converter.Factory> converterFactories = new ArrayList<>();
    public final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
    public final List<Interceptor> interceptors = new ArrayList<>();

    public ApiServiceBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public <T> T create(Class<T> service) {
        OkHttpClient base = client != null ? client : options.buildClient();
        OkHttpClient.Builder clientBuilder = base.newBuilder();
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(clientBuilder.build());
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        if (useGson) {
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        return builder.build().create(service);
    }
}
