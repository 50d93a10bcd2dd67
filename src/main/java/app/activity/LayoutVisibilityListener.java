/*
 * Global-layout listener for VisibilityWatcher. On each layout pass it rechecks keyboard
 * visibility and calls the owner's callback only when the state flips.
 */
package app.activity;

import android.view.ViewTreeObserver;

import app.keyboard.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VisibilityWatcher owner;
    public boolean lastVisible;

    public LayoutVisibilityListener(VisibilityWatcher visibilityWatcher) {
        this.owner = visibilityWatcher;
        androidx.activity.ComponentActivity activity = visibilityWatcher.activity;
        // Seeded from the current state so the first layout pass does not repeat the state that
        // the watcher's constructor reports.
        this.lastVisible = activity != null ? KeyboardUtils.isKeyboardVisible(activity) : false;
    }

    @Override
    public final void onGlobalLayout() {
        VisibilityWatcher owner = this.owner;
        androidx.activity.ComponentActivity activity = owner.activity;
        boolean visible;
        if (activity != null) {
            visible = KeyboardUtils.isKeyboardVisible(activity);
        } else {
            // If the owner's activity has been cleared, the keyboard counts as not visible.
            visible = false;
        }
        if (visible == this.lastVisible) {
            return;
        }
        Function1<Boolean, Unit> callback = owner.callback;
        if (visible) {
            callback.invoke(Boolean.TRUE);
        } else if (!visible) {
            callback.invoke(Boolean.FALSE);
        }
        // Recorded only on a change. Starting from false, passes that see true, true and then
        // false give two callbacks: true, then false.
        this.lastVisible = visible;
    }
}
