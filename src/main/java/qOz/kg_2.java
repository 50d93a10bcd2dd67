package qOz;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Renamed cancellable continuation of suspendCancellableCoroutine: Kotlin's CancellableContinuationImpl. */
public class kg_2<T> extends CancellableContinuationImpl<T> {
    public kg_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** Makes the continuation cancellable together with its parent job. */
    public void pw() {
        initCancellability();
    }
}
