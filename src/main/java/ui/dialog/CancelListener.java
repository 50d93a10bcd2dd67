/*
 * Forwards a dialog cancel to a ResumeWhenActive callback, held as a Function0 and invoked once
 * per onCancel, with the dialog argument ignored.
 */
package ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.dialog3.ResumeWhenActive;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function0<Unit> callback;

    public CancelListener(ResumeWhenActive callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        callback.invoke();
    }
}
