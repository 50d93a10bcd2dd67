/*
 * Resumes the waiting coroutine with true on every dismissal of the dialog, whatever caused it.
 */
package app.dialog3;

import android.content.DialogInterface;

public final class DismissResumeListener implements DialogInterface.OnDismissListener {
    public final kotlin.coroutines.Continuation<Boolean> continuation;

    public DismissResumeListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        continuation.resumeWith(Boolean.TRUE);
    }
}
