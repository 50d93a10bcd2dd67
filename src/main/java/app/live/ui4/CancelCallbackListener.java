/*
 * Passes a dialog's cancel event on to the stored no-argument callback, which here is the room
 * exposure reporter given to the constructor.
 */
package app.live.ui4;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;

    public CancelCallbackListener(RoomExposureReporter roomExposureReporter) {
        this.callback = roomExposureReporter;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The dialog argument is ignored, so every cancel triggers the same callback.
        this.callback.invoke();
    }
}
