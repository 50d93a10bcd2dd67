/*
 * State object for the suspending WsConnection.connectInternal. label records where execution
 * resumes, result holds the value delivered on resumption, and caller and channel keep data across
 * a suspension.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public final WsConnection client;
    public WsConnection caller;
    public qWc.al_2 channel;
    public Object result;
    public int label;

    public ConnectContinuation(WsConnection WsConnection, Continuation<? super ConnectContinuation> continuation) {
        super((Continuation) continuation);
        this.client = WsConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering connectInternal, which receives this same
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return WsConnection.connectInternal(this.client, this);
    }
}
