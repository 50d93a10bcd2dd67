package app.call8;

import com.netease.nim.base.common.NimSdkInitGate;

import app.utils.Cs;

/**
 * Coroutine wrapper that passes $timeoutMs to NimSdkInitGate.awaitReady and returns its result as
 * the coroutine result.
 */
public final class AwaitSdkReadyJob extends quN.g2 implements qFu.pw_2 {
    public final long $timeoutMs;

    public AwaitSdkReadyJob(long timeoutMs, qxy.al_2<? super AwaitSdkReadyJob> continuation) {
        super(2, (qxy.al_2) continuation);
        this.$timeoutMs = timeoutMs;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object scope, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new AwaitSdkReadyJob(this.$timeoutMs, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AwaitSdkReadyJob) (Object) this.create((Cs) scope, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This body has no suspension point of its own, so any waiting inside awaitReady happens
        // on the thread that runs it.
        qp5.mi.u(result);
        return NimSdkInitGate.INSTANCE.awaitReady(this.$timeoutMs);
    }
}
