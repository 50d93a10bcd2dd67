/*
 * Continuation frame for the suspending ImageAdapters.load. When the suspended call resumes, it
 * stores the value it received, marks its label and calls load again with itself, so load can pick
 * up from the saved state.
 */
package app.ui6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.sqlite.ImageAdapters;

import tasks.CancellableTask;

/**
 * Continuation used to resume a suspended load.
 */
public final class ResumeContinuation<T> extends ContinuationImpl {

    public int label;

    public Object result;

    public CancellableTask owner;

    /**
     * Throws at once, so frames are created only through the constructor that takes the parent
     * continuation.
     */
    public ResumeContinuation() {
        super(null);
        throw null;
    }

    public ResumeContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        int i = this.label;

        // Setting the sign bit marks this frame as being resumed while the low bits keep the step.
        this.label = Integer.MIN_VALUE | i;

        return ImageAdapters.load(null, this);
    }
}
