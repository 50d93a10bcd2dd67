/*
 * A resumable loop: label records where it stopped (1 after an emit, 2 after a one-second delay)
 * and I$0 the count last emitted, so a resume carries on from the right number. The collector
 * arrives through create in L$0. For a count of 2 it emits 2, waits, emits 1, waits, emits 0 and
 * returns.
 */
package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Body of the count-down flow that Flows.launchFlow$default builds: emits count, count - 1, ... 0,
 * one second apart (no wait after the 0), as CountdownTimers counts. A negative count emits nothing.
 */
public final class CountDownFlowKt$countDown$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $count;
    private Object L$0;
    /**
     * The count emitted most recently; kept in a field because locals are lost across a
     * suspension.
     */
    private int I$0;
    public int label;

    public CountDownFlowKt$countDown$1(int count, Continuation<? super CountDownFlowKt$countDown$1> continuation) {
        super(2, (Continuation) continuation);
        this.$count = count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CountDownFlowKt$countDown$1 block = new CountDownFlowKt$countDown$1(this.$count, (Continuation) continuation);
        block.L$0 = value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((CountDownFlowKt$countDown$1) (Object) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        FlowCollector collector = (FlowCollector) L$0;
        int remaining;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                remaining = this.$count;
                break;
            case 1:
                // Resumed after emitting I$0.
                ResultKt.throwOnFailure(result);
                remaining = I$0;
                // Resumed after emitting 0, the loop's break was never reached, so the flow ends
                // here.
                if (remaining <= 0) {
                    return Unit.INSTANCE;
                }
                this.label = 2;
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
                remaining--;
                break;
            case 2:
                // Resumed after the second that follows I$0.
                ResultKt.throwOnFailure(result);
                // The delay that just ended followed the emit of I$0, so the next number is one
                // lower; for I$0 = 3 it emits 2.
                remaining = I$0 - 1;
                break;
            default:
                // Reached only if invokeSuspend runs before invoke has set up the body.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Stops at 0; a negative count never enters the loop.
        while (remaining >= 0) {
            I$0 = remaining;
            this.label = 1;
            if (collector.emit(Integer.valueOf(remaining), this) == suspended) {
                return suspended;
            }
            if (remaining == 0) {
                break;
            }
            this.label = 2;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
            // I$0 still holds the number before this step, which is why step 2 subtracts 1 from
            // it.
            remaining--;
        }
        return Unit.INSTANCE;
    }
}
