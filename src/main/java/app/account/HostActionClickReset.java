/*
 * Makes the held view clickable again; HostActionClick posts it 600 ms after disabling that view.
 */
package app.account;

import android.view.View;

public final class HostActionClickReset implements Runnable {
    public final View target;

    public HostActionClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        target.setClickable(true);
    }
}
