/*
 * Dismiss listener whose action is chosen by kind. Kind 0 clears the InfoCardBinder's dialog and
 * binding references; any other kind calls onBackPressed on a BasePayActivity target.
 */
package app.dialog3;

import android.content.DialogInterface;

import pay.ui2.BasePayActivity;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i2 = kind;
        Object obj = target;
        // The target is cast to the type its kind implies, so pairing a kind with the wrong target
        // type throws ClassCastException.
        switch (i2) {
            case 0:
                InfoCardBinder binder = (InfoCardBinder) obj;
                binder.info = null;
                binder.holder = null;
                return;
            default:
                ((BasePayActivity) obj).onBackPressed();
                return;
        }
    }
}
