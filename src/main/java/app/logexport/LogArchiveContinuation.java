/*
 * Resume frame for LogArchiver.saveZipFile: it keeps the resumed value and a state label, and
 * invokeSuspend re-enters saveZipFile with itself.
 */
package app.logexport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogArchiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LogArchiver owner;

    public LogArchiveContinuation(LogArchiver logArchiver, Continuation<? super LogArchiveContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = logArchiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells saveZipFile that this frame is being resumed rather than passed in
        // fresh, so it continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return LogArchiver.saveZipFile(owner, this);
    }
}
