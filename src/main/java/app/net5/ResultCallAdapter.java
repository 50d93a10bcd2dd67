/*
 * Retrofit CallAdapter that reports the type given at construction as the body type to parse, and
 * wraps each produced call in a ResultCall that carries the raw class.
 */
package app.net5;

import app.bridge.types.ParameterizedTypeImpl;

import retrofit2.Call;
import retrofit2.CallAdapter;


import app.response.ApiResponse;

import java.lang.reflect.Type;

public final class ResultCallAdapter implements CallAdapter<ApiResponse<?>, Call<Result2<?>>> {
    public final Class<?> rawType;
    public final Type type;

    public ResultCallAdapter(ParameterizedTypeImpl type, Class cls) {
        this.type = type;
        this.rawType = cls;
    }

    @Override
    public final Type responseType() {
        // Retrofit's converter deserializes response bodies into this type.
        return this.type;
    }

    @Override
    public final Call<Result2<?>> adapt(Call<ApiResponse<?>> callFactory) {
        return new ResultCall(callFactory, this.rawType);
    }
}
