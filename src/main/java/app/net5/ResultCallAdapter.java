package app.net5;

import app.bridge.types.ParameterizedTypeImpl;

import app.http.ApiCall;
import app.http.CallAdapter;
import app.http.CallFactory;

import app.response.ApiResponse;

import java.lang.reflect.Type;

/**
 * Supplies the response type the framework converts to and wraps each created call in a
 * ResultCall.
 */
public final class ResultCallAdapter implements CallAdapter<ApiResponse<?>, ApiCall<Result2<?>>> {
    public final Class<?> rawType;
    public final Type type;

    public ResultCallAdapter(ParameterizedTypeImpl type, Class cls) {
        this.type = type;
        this.rawType = cls;
    }

    @Override
    public final Type responseType() {
        return this.type;
    }

    @Override
    public final Object adapt(CallFactory callFactory) {
        return new ResultCall(callFactory, this.rawType);
    }
}
