/*
 * Suspend lambda used as the flow builder body that runs one Retrofit call and emits its result.
 * On first entry it takes the FlowCollector given to create. It enqueues the call with a
 * CallbackAdapter bound to a cancellable continuation, then suspends until the callback resumes
 * it. The resumed value is emitted to the collector. The state field drives re-entry: 0 enqueues,
 * 1 receives the result and 2 finishes after emit.
 */
package app.retrofit;

import app.utils.CancellableContinuation;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.response.ApiResponse;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 执行请求，并通过 FlowCollector 发送结果。
 */
public final class CallFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The same call object is carried into every copy that create builds.
     */
    public final Call<ApiResponse<Object>> call;

    /**
     * Keeps the collector across the suspension between enqueue and resume; it is cleared before
     * emit.
     */
    public FlowCollector proceeding;
    /**
     * Holds the FlowCollector from create until state 0 reads it, then holds the Call while
     * waiting, then null.
     */
    private Object savedValue;
    /**
     * 0 before the request, 1 while waiting for the callback, 2 while emitting.
     */
    public int state;

    public CallFlowCollector(Call<ApiResponse<Object>> call, Continuation<? super CallFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.call = call;
    }

    /**
     * 创建出新的 CallFlowCollector，并保存 FlowCollector
     */
    @Override
    public final Continuation<Unit> create(Object it, Continuation<?> completion) {

        // Each collection starts from a fresh copy with state 0, so separate collections never
        // share savedValue, proceeding or state.
        CallFlowCollector copy = new CallFlowCollector(this.call, (Continuation) completion);
        copy.savedValue = it;

        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Runs the new copy directly with Unit as the first resume value, which state 0 passes to
        // throwOnFailure.
        return ((CallFlowCollector) (Object) this.create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object data) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        //状态机  通过执行 FlowCollector.emit 来通知观察者数据变化
        FlowCollector collector;
        switch (this.state) {
            // Any state other than 0, 1 or 2 throws IllegalStateException, with its message built
            // by the character loop below.
            default:
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));


            //第一次默认进入为 0
            case 0:
                ResultKt.throwOnFailure(data);

                // 从 this.savedValue 取出 FlowCollector
                collector = (FlowCollector) this.savedValue;

                Call call = this.call;
                // The collector, the call and state 1 are stored before enqueue, so a resumption
                // after suspending re-enters with everything it needs to emit.
                this.savedValue = call;

                this.proceeding = collector;
                this.state = 1;

                CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(this));
                cancellableContinuation.initCancellability();

                //执行请求，回调时恢复 cancellableContinuation
                CallbackAdapter callbackAdapter = new CallbackAdapter(cancellableContinuation);
                call.enqueue(callbackAdapter);

                // If the callback has already fired, getResult returns its value and execution
                // goes straight on to emit. Otherwise the coroutine suspends and later resumes in
                // state 1.
                data = cancellableContinuation.getResult();
                if (data == suspended) {
                    return suspended;
                }
                break;
            case 1:
                collector = this.proceeding;
                Call savedCall = (Call) this.savedValue;
                // A failed result, such as a NetException from CallbackAdapter, is rethrown here
                // and ends the flow with that exception.
                ResultKt.throwOnFailure(data);
                break;
            case 2:
                ResultKt.throwOnFailure(data);
                return Unit.INSTANCE;
        }

        //0 和 1 共同的逻辑，发送结果
        this.savedValue = null;
        this.proceeding = null;
        // State 2 is set before emit, so if emit suspends, the next resume only checks for failure
        // and returns Unit.
        this.state = 2;

        // Returns the suspended marker when emit suspends; otherwise it completes with Unit.
        return collector.emit(data, this) == suspended ? suspended : Unit.INSTANCE;
    }
}
