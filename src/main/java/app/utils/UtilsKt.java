package app.utils;

import android.view.View;

/** View helpers for Java callers. */
public final class UtilsKt {

    private UtilsKt() {
    }

    /** Removes the view from the layout; a null view is left alone. */
    public static void setGone(View view) {
        app.ext.Visibility.setGone(view);
    }
}
