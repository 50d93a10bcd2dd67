/*
 * Makes the held view clickable again; SignInClick posts it 600 ms after disabling that view.
 */
package app.account;

import android.view.View;

public final class SignInClickReset implements Runnable {
    public final View target;

    public SignInClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        target.setClickable(true);
    }
}
