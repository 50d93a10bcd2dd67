/*
 * Resets the profile form binding each time the dialog it is attached to is dismissed, which on
 * Android includes a cancel.
 */
package app.logexport;

import android.content.DialogInterface;

import app.binding2.ProfileFormBinding;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final ProfileFormBinding dismissCallback;

    public DismissCallbackListener(ProfileFormBinding dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.dismissCallback.reset();
    }
}
