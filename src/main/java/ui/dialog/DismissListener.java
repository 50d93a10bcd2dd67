/*
 * Forwards a dialog dismissal to a ResumeWhenActive callback, held as a Function0 and invoked on
 * every onDismiss. The dialog argument is ignored.
 */
package ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.dialog3.ResumeWhenActive;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0<Unit> callback;

    public DismissListener(ResumeWhenActive callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        callback.invoke();
    }
}
