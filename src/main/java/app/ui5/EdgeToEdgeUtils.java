/*
 * Installs window-insets listeners on a view. One reports a bar height to a callback, and the
 * other turns insets into padding. Each call replaces any insets listener already set on that
 * view, so using both on one view keeps only the last.
 */
package app.ui5;

import android.graphics.Color;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class EdgeToEdgeUtils {

    /**
     * Fully opaque black and white as packed ARGB ints.
     */
    public static final int BLACK = Color.argb(255, 0, 0, 0);
    public static final int WHITE = Color.argb(255, 255, 255, 255);

    public static final void observeNavBarHeight(View view, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback) {
        NavBarHeightListener listener = new NavBarHeightListener(callback);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static final void applyInsetsPadding(View view, boolean applyTopInset, boolean includeBottomInset, boolean useImeInset) {
        // When all three flags are false, no listener is installed, and any existing listener and
        // padding stay as they were.
        boolean any = applyTopInset || includeBottomInset || useImeInset;
        if (any) {
            // The constructor takes its flags in the order bottom, IME, top, which differs from
            // this method's parameter order.
            InsetsPaddingListener listener = new InsetsPaddingListener(includeBottomInset, useImeInset, applyTopInset);
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
