package app.ui.dialog3;

import android.content.DialogInterface;

import app.ui5.FullBleedDialog;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final DialogActions callback;

    /**
     * The dialog argument is not kept, so onCancel receives no dialog.
     */
    public CancelCallbackListener(DialogActions callback, FullBleedDialog dialog) {
        this.callback = callback;

    }

    /**
     * This method will be invoked when the dialog is canceled.
     *
     * @param dialog The dialog that was canceled will be passed into the
     *               method.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires on back press, outside touch or cancel() only, not on dismiss().
        callback.onCancel();
    }
}
