package app.utils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A cancellable continuation over {@code delegate}, resumed once; the callers give the resume
 * mode first.
 */
public class CancellableContinuation<T> extends CancellableContinuationImpl<T> {

    public CancellableContinuation(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }
}
