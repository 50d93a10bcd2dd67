/*
 * Retrofit call adapter that turns a Call into a kotlinx Flow. The Flow is built with FlowKt.flow
 * around a FetchFlowCollector that holds the call. responseType is the type Retrofit uses to
 * choose the body converter.
 */
package app.net5;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.CallAdapter;
import retrofit2.Call;

import app.bridge.types.ParameterizedTypeImpl;

import app.response.ApiResponse;

public final class FlowCallAdapter<D> implements CallAdapter<ApiResponse<D>, Flow<?>> {

    public final Type responseType;

    public FlowCallAdapter(ParameterizedTypeImpl responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Flow<?> adapt(Call call) {
        // FlowKt.flow creates a cold flow, so the FetchFlowCollector block runs each time the flow
        // is collected, not here.
        return FlowKt.flow(new FetchFlowCollector(call, null));
    }
}
