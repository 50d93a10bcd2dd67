/*
 * Singleton that sets a view's focusable mode and whether the default focus highlight is drawn,
 * both in one call.
 */
package app.platform.view;

import android.view.View;

public final class FocusConfigurator {
    public static final FocusConfigurator INSTANCE = new FocusConfigurator();

    public final void configureFocus(View view, int focusable, boolean highlightEnabled) {
        ViewFocusHelper.setFocusableState(focusable, view);
        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
