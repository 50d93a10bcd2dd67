/*
 * Runs the stored callback when the dialog is cancelled, for example by the back key, but not on a
 * plain dismiss.
 */
package app.ui.listener;

import android.content.DialogInterface;


public final class CancelListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 callback;

    public CancelListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        this.callback.invoke();
    }
}
