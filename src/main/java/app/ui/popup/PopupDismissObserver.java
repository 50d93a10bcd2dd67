/*
 * A lifecycle callback that dismisses the host's popup window when its owner is destroyed; every
 * other callback does nothing. It keeps a popup from staying on screen after the owner that showed
 * it is gone.
 */
package app.ui.popup;

import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import app.ui5.LifecycleCallbacks;

import popupwindow.PopupBase;
import popupwindow.PopupHost;

public final class PopupDismissObserver implements LifecycleCallbacks {
    public final PopupHost popupHost;

    public PopupDismissObserver(PopupHost popupHost) {
        this.popupHost = popupHost;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        PopupBase popupBase = this.popupHost;
        PopupWindow popupWindow = popupBase.popupWindow;
        // Only a showing window is dismissed; a null or already hidden one is left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            PopupWindow popupWindow2 = popupBase.popupWindow;
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
            }
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }
}
