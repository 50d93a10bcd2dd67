package app.ui5;

import android.view.View;

import bmU.KW;
import bmU.abv_2;

public final class NavBarHeightListener implements bmU.p7 {

    public final kotlin.jvm.functions.Function1 onHeightChanged;

    public NavBarHeightListener(kotlin.jvm.functions.Function1 onHeightChanged) {
        this.onHeightChanged = onHeightChanged;
    }

    @Override
    public final abv_2 onApplyWindowInsets(View view, abv_2 windowInsets) {
        abv_2.eh windowInsets2 = windowInsets.u;
        bcd.eI navBarInsets = windowInsets2.cN(1);

        // Math.abs keeps the reported height non-negative. Fields of 0 and 126 give 126 in either
        // order.
        Integer height = Math.abs(navBarInsets.al - navBarInsets.aK);
        this.onHeightChanged.invoke(height);

        return KW.fR(view, windowInsets);
    }
}
