/*
 * Insets listener that reports an inset height to a callback on every inset dispatch, including
 * when the value has not changed.
 */
package app.ui5;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class NavBarHeightListener implements androidx.core.view.OnApplyWindowInsetsListener {

    public final kotlin.jvm.functions.Function1 onHeightChanged;

    public NavBarHeightListener(kotlin.jvm.functions.Function1 onHeightChanged) {
        this.onHeightChanged = onHeightChanged;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat windowInsets2 = windowInsets;
        // Type mask 1 selects the status-bar insets.
        androidx.core.graphics.Insets navBarInsets = windowInsets2.getInsets(1);

        // For insets with top 63 and bottom 0, the callback receives 63. The absolute value keeps
        // the result non-negative whichever side is set.
        Integer height = Math.abs(navBarInsets.bottom - navBarInsets.top);
        this.onHeightChanged.invoke(height);

        // The insets pass on unconsumed to the view's default handling.
        return ViewCompat.onApplyWindowInsets(view, windowInsets);
    }
}
