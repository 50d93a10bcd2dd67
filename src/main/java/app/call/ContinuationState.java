/*
 * Holds the saved fields of a suspended NetworkTransport.execute call, and resumes that call by
 * passing itself back to execute when invokeSuspend runs.
 */
package app.call;

import app.net3.PayloadFormat;

import java.io.IOException;

import quN.bD;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends bD {
    public int label;
    public final NetworkTransport owner;
    public PayloadFormat session;
    public Object result;
    public byte[] payload;
    public String name;
    public byte[] buffer;

    public ContinuationState(NetworkTransport owner, Continuation<? super ContinuationState> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, then re-enters execute with this object as
        // the only non-null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
