package app.ui5;

import android.view.View;

import bmU.KW;
import bmU.abv_2;

public final class InsetsPaddingListener implements bmU.p7 {

    public final boolean applyTopInset;
    public final boolean includeBottomInset;
    public final boolean useImeInset;

    public InsetsPaddingListener(boolean includeBottomInset, boolean useImeInset, boolean applyTopInset) {
        this.includeBottomInset = includeBottomInset;
        this.useImeInset = useImeInset;
        this.applyTopInset = applyTopInset;
    }

    @Override
    public final abv_2 onApplyWindowInsets(View view, abv_2 windowInsets) {
        abv_2.eh windowInsets2 = windowInsets.u;

        // System bars (status + navigation). We don’t normally use left/right.
        bcd.eI bars = windowInsets2.cN(7);
        // Keyboard (IME). Only present when shown.
        bcd.eI ime = windowInsets2.cN(8);

        int bottomNavHeight = includeBottomInset ? bars.al : 0;

        int imeHeight = useImeInset ? ime.al : 0;
        // The IME height replaces the bar height and is not added to it. With bars 48 and IME 300,
        // bottom is 300. With the IME hidden, bottom is 48.
        int finalBottom = imeHeight != 0 ? imeHeight : bottomNavHeight;

        int top = applyTopInset ? bars.aK : 0;
        // Left and right padding are always set to 0, replacing any padding from the layout.
        view.setPadding(0, top, 0, finalBottom);

        return KW.fR(view, windowInsets);
    }
}
