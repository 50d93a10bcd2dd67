/*
 * Makes the held view clickable again; ShowDialogClick posts it 600 ms after disabling that view.
 */
package app.account;

import android.view.View;

public final class ShowDialogClickReset implements Runnable {
    public final View target;

    public ShowDialogClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        target.setClickable(true);
    }
}
