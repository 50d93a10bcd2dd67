/*
 * Stand-in for androidx.appcompat.widget.Qu_2, the shrunk name of the tooltip helper (TooltipCompat)
 * that no appcompat artifact holds under this name. Hands on to TooltipCompat.
 */
package androidx.appcompat.widget;

import android.view.View;

public final class Qu_2 {
    private Qu_2() {
    }

    /** Sets the view's tooltip text; null removes the tooltip. */
    public static void u(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
