/*
 * Coroutine body that returns whatever NimSdkInitGate.INSTANCE.awaitReady gives for the timeout
 * captured at construction. It has no label and no check for COROUTINE_SUSPENDED, so the result of
 * awaitReady becomes the coroutine's result directly.
 */
package app.call8;

import com.netease.nim.base.common.NimSdkInitGate;

import app.utils.Cs;

public final class AwaitSdkReadyJob extends quN.g2 implements qFu.pw_2 {
    /**
     * Timeout handed unchanged to awaitReady; create copies it into each new instance.
     */
    public final long $timeoutMs;

    public AwaitSdkReadyJob(long timeoutMs, kotlin.coroutines.Continuation<? super AwaitSdkReadyJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$timeoutMs = timeoutMs;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AwaitSdkReadyJob(this.$timeoutMs, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AwaitSdkReadyJob) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows nothing itself here beyond what the check on result does before awaiting.
        qp5.mi.u(result);
        return NimSdkInitGate.INSTANCE.awaitReady(this.$timeoutMs);
    }
}
