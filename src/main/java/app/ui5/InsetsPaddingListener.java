/*
 * Insets listener that turns system-bar and keyboard insets into top and bottom padding, each part
 * switched by a constructor flag.
 */
package app.ui5;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {

    public final boolean applyTopInset;
    public final boolean includeBottomInset;
    public final boolean useImeInset;

    public InsetsPaddingListener(boolean includeBottomInset, boolean useImeInset, boolean applyTopInset) {
        this.includeBottomInset = includeBottomInset;
        this.useImeInset = useImeInset;
        this.applyTopInset = applyTopInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat windowInsets2 = windowInsets;

        // System bars (status + navigation). We don’t normally use left/right.
        androidx.core.graphics.Insets bars = windowInsets2.getInsets(7);
        // Keyboard (IME). Only present when shown.
        androidx.core.graphics.Insets ime = windowInsets2.getInsets(8);

        int bottomNavHeight = includeBottomInset ? bars.bottom : 0;

        int imeHeight = useImeInset ? ime.bottom : 0;
        // A non-zero IME inset replaces the bar inset instead of adding to it. With bars.bottom 48
        // and the keyboard hidden, the padding is 48. With ime.bottom 800, it is 800.
        int finalBottom = imeHeight != 0 ? imeHeight : bottomNavHeight;

        int top = applyTopInset ? bars.top : 0;
        // Left and right are set to 0, and any padding set earlier on the view is overwritten.
        view.setPadding(0, top, 0, finalBottom);

        // The original insets, not consumed, go to the view's default handling.
        return ViewCompat.onApplyWindowInsets(view, windowInsets);
    }
}
