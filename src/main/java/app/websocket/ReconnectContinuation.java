/*
 * State object for ConnectionManager.reconnect. caller keeps the manager across the backoff delay,
 * and label and result tell reconnect where to resume and with what value.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public ConnectionManager caller;
    public final ConnectionManager manager;
    public Object result;
    public int label;

    public ReconnectContinuation(ConnectionManager ConnectionManager, Continuation<? super ReconnectContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = ConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells reconnect to reuse this object, and reconnect clears it. The null
        // throwable and z false passed here matter only on a first entry, not on resumption.
        this.label |= Integer.MIN_VALUE;
        return this.manager.reconnect(null, this, false);
    }
}
