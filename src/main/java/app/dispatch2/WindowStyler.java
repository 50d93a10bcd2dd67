/*
 * Overrides the applyAttributes hook to pass a window's current layout attributes to
 * FetchTask.apply.
 */
package app.dispatch2;

import android.view.Window;

public final class WindowStyler extends ModelDescriber {
    @Override
    public void applyAttributes(Window window) {
        FetchTask.apply(window.getAttributes());
    }
}
