/*
 * Dialog that sets its decor view's layout direction to 0, which is left-to-right, both before
 * super.onCreate and again after show. A null window or decor view is skipped.
 */
package app.ui5;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public final class FullBleedDialog extends Dialog {

    public FullBleedDialog(Context context, int themeRes) {
        super(context, themeRes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) decorView.setLayoutDirection(0);

        // The direction is set before the super call, so the content built there is laid out with
        // it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void show() {
        super.show();
        Window window = getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        // Applied again after show, in case showing the dialog reset the direction.
        if (decorView != null) decorView.setLayoutDirection(0);
    }
}
