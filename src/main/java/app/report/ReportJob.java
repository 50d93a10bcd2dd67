/*
 * Coroutine body that hands an ErrorPayload, built from its six stored fields, to
 * Logger2.submitRequest and then returns Unit. It has no suspension point, so it completes in a
 * single step. ErrorReporter creates it with a null completion and launches it through
 * GarveFenHelper.
 */
package app.report;

import qFu.pw_2;

import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

import unnamed.Logger2;

public final class ReportJob extends g2 implements pw_2 {

    public final int code;
    public final String host;
    public final String altHost;
    public final String url;
    public final Throwable cause;
    public final String details;

    public ReportJob(int code,
                     String host,
                     String altHost,
                     String url,
                     Throwable cause,
                     String details,
                     Continuation<? super ReportJob> completion) {
        super(2, (Continuation) completion);
        this.code = code;
        this.host = host;
        this.altHost = altHost;
        this.url = url;
        this.cause = cause;
        this.details = details;
    }

    /**
     * The value argument is ignored. Only the stored fields and the new completion carry over into
     * the fresh instance.
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReportJob(code, host, altHost, url, cause, details,
                (Continuation<? super ReportJob>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // invoke builds a bound copy through create and runs its body directly on that copy.
        return ((ReportJob) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Logger2.submitRequest(new ErrorPayload(code, host, altHost, url, cause, details));
        return Unit.INSTANCE;
    }
}
