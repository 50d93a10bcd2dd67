package common;

import android.content.Context;
import android.view.View;

import app.ui5.FullBleedDialog;

/** {@link DialogFactory}'s dialogs, for a caller whose own class is named DialogFactory. */
public final class DialogBuilder {

    private DialogBuilder() {
    }

    public static FullBleedDialog showBottomDialog(Context context, View view, boolean fullWidth, int cornerRadius) {
        return DialogFactory.showBottomDialog(context, view, fullWidth, cornerRadius);
    }

    public static FullBleedDialog showCenterDialog(Context context, View view, boolean wrapContent, boolean cancelable,
            boolean fullHeight, boolean fullScreen, boolean noDim, boolean adjustResize, float cornerRadius, int defaults) {
        return DialogFactory.showCenterDialog(context, view, wrapContent, cancelable, fullHeight, fullScreen, noDim,
                adjustResize, cornerRadius, defaults);
    }
}
