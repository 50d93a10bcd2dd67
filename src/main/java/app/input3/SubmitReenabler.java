/*
 * Runnable that makes its view clickable again; InputSubmitListener posts it 600 ms after a
 * submit.
 */
package app.input3;

import android.view.View;

public final class SubmitReenabler implements Runnable {
    public final View view;

    public SubmitReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
