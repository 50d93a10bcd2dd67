/*
 * Retrofit call adapter that turns a call returning ApiResponse into a Flow. adapt wraps the call
 * in a CallFlowCollector, so collecting the flow enqueues the request and emits its data.
 */
package app.retrofit;

import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Call;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.response.ApiResponse;

/**
 *
 * 定义类型转换器，将 ApiCall 转为 Flow
 *
 */
public final class FlowCallAdapter<D> implements CallAdapter<ApiResponse<D>, Flow<?>> {


    /**
     * Set from a ParameterizedTypeImpl, so Retrofit converts the body as ApiResponse of the
     * element type.
     */
    public final Type responseType;

    public FlowCallAdapter(ParameterizedTypeImpl responseType) {
        this.responseType = responseType;
    }

    /**
     * 泛型类型
     */
    @Override
    public final Type responseType() {
        return this.responseType;
    }

    /**
     * 将请求包装为 Flow。
     */
    @Override
    public final Flow<?> adapt(Call call) {
        // The null completion only marks a template instance; the flow builder calls it, and its
        // create builds the working copy.
        return FlowKt.flow(new CallFlowCollector(call, null));
    }
}
