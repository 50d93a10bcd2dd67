package app.dialog;

import android.app.Activity;
import android.view.View;

import app.dialog3.InfoCardBinder;
import app.ui5.FullBleedDialog;

/**
 * The close taps of several screens, picked by kind: 4 dismisses the dialog of an InfoCardBinder
 * target; every other kind (0, 1, 3: a page's back button) finishes the activity target.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            FullBleedDialog dialog = ((InfoCardBinder) target).info;
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        ((Activity) target).finish();
    }
}
