/*
 * Lifecycle observer that closes its dialog when the owner is destroyed; the other lifecycle
 * callbacks do nothing.
 */
package app.ui.dialog3;

import app.ui5.FullBleedDialog;

import app.ui5.LifecycleCallbacks;

public final class DismissOnDestroyObserver implements LifecycleCallbacks {
    public final FullBleedDialog dialog;

    public DismissOnDestroyObserver(FullBleedDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 宿主销毁时关闭仍在显示的对话框
     */
    @Override
    public void onDestroy(androidx.lifecycle.LifecycleOwner source) {
        // The isShowing check skips a dialog already closed by a button or a cancel, so dismiss
        // runs only on one that is still open.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

}
