/*
 * Click handler chosen by action: 0 dismisses a FullBleedDialog, 1 invokes a Function0, and any
 * other value dismisses the target as a plain Dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.view.View;

import app.ui5.FullBleedDialog;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must match the type action expects, or the click throws ClassCastException.
     */
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FullBleedDialog) obj).dismiss();
                return;
            case 1:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            default:
                ((Dialog) obj).dismiss();
                return;
        }
    }
}
