/*
 * Makes the held view clickable again; AlertActionClick posts it 600 ms after disabling that view.
 */
package app.account;

import android.view.View;

public final class AlertActionClickReset implements Runnable {
    public final View target;

    public AlertActionClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        target.setClickable(true);
    }
}
