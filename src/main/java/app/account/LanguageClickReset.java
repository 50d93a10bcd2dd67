/*
 * Makes the held view clickable again; LanguageClick posts it 600 ms after disabling that view.
 */
package app.account;

import android.view.View;

public final class LanguageClickReset implements Runnable {
    public final View target;

    public LanguageClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        target.setClickable(true);
    }
}
