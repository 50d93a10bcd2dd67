/*
 * A suspend-lambda state machine for a flow builder block. Given a FlowCollector, it enqueues the
 * stored Retrofit call, suspends until FetchCallback resumes it, then emits the returned value to
 * the collector. label records progress: 0 before the call, 1 while waiting for the response, and
 * 2 while waiting for emit to finish. L$0 first holds the collector handed to create and then the
 * call, and both fields are cleared before emitting.
 */
package app.net5;

import app.activation.CoroutineHelper;

import app.utils.CancellableContinuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.response.ApiResponse;

import kotlinx.coroutines.flow.FlowCollector;

public final class FetchFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object L$0;
    public int label;
    /**
     * Keeps the collector across the suspension at label 1, so the resumed step can still emit to
     * it.
     */
    public FlowCollector collector;
    public final Call<ApiResponse<Object>> call;

    public FetchFlowCollector(Call<ApiResponse<Object>> apiCall, Continuation<? super FetchFlowCollector> continuation2) {
        super(2, (Continuation) continuation2);
        this.call = apiCall;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each collection gets a fresh instance, so separate collections never share label or
        // fields; the collector goes into L$0 for the first step.
        FetchFlowCollector fetchFlowCollector = new FetchFlowCollector(this.call, (Continuation) continuation2);
        fetchFlowCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) fetchFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point used by the flow: obj is the collector and obj2 is the caller's
        // continuation.
        return ((FetchFlowCollector) (Object) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FlowCollector flowCollector;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // First run: rethrow if the lambda was started with a failure result, then start the
        // network call.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            flowCollector = (FlowCollector) this.L$0;
            Call<ApiResponse<Object>> apiCall2 = this.call;
            this.L$0 = apiCall2;
            this.collector = flowCollector;
            this.label = 1;
            // FetchCallback resumes this handle. label is already 1, so a resume lands in the
            // waiting branch below.
            CancellableContinuation cancellableHandle = new CancellableContinuation<>(1, CoroutineHelper.unwrapContinuation(this));
            cancellableHandle.initCancellability();
            apiCall2.enqueue(new FetchCallback(cancellableHandle));
            // If getResult returns the suspended marker, control goes back to the caller;
            // otherwise the returned value is emitted right away.
            obj = cancellableHandle.getResult();
            if (obj == suspended) {
                return suspended;
            }
        } else {
            // Labels other than 0, 1 and 2 cannot be produced by this machine and end in an
            // IllegalStateException.
            if (i != 1) {
                if (i == 2) {
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                }
                // Decode the message character by character
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int wrapped = c % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        c = wrapped + 33;
                    }
                    chars[index] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
            // Resumed by the callback: obj is either the response data or a failure, which
            // throwOnFailure rethrows into the flow.
            flowCollector = this.collector;
            ResultKt.throwOnFailure(obj);
        }
        // The fields are cleared so the call and the collector are not retained while downstream
        // code runs; label 2 makes the next resume just finish.
        this.L$0 = null;
        this.collector = null;
        this.label = 2;
        // If emit suspends, the later resume enters at label 2, checks for failure and returns
        // Unit.
        if (flowCollector.emit(obj, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
