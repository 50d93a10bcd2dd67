package app.utils;

import kotlin.coroutines.Continuation;

/** A cancellable continuation that the caller prepares, resumes once and then reads. */
public final class SuspendHandle<T> extends CancellableContinuation<T> {

    public SuspendHandle(int resumeMode, Continuation<? super T> delegate) {
        super(resumeMode, delegate);
    }

    /** Makes the handle follow the cancellation of the waiting coroutine. */
    public void prepare() {
        initCancellability();
    }
}
