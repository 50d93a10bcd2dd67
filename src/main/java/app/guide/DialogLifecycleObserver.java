/*
 * Binds a FullBleedDialog to a lifecycle owner. Every callback is empty except onDestroy, which
 * dismisses the dialog only while it is still showing, so the dialog does not outlive a destroyed
 * owner.
 */
package app.guide;

import app.ui5.FullBleedDialog;
import app.ui5.LifecycleCallbacks;

public final class DialogLifecycleObserver implements LifecycleCallbacks {
    public final FullBleedDialog dialog;

    public DialogLifecycleObserver(FullBleedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCreate() {}
    @Override
    public void onStart() {}
    @Override
    public void onResume() {}
    @Override
    public void onPause() {}
    @Override
    public void onStop() {}

    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
