/*
 * Runnable posted after a throttled dismiss tap that makes the stored view clickable again.
 */
package app.dialog3;

import android.view.View;

public final class DismissClickReset implements Runnable {
    public final View target;

    public DismissClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
