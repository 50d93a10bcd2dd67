/*
 * Runnable posted after a throttled tap that makes the stored view clickable again.
 */
package app.dialog3;

import android.view.View;

public final class FragmentClickReset implements Runnable {
    public final View target;

    public FragmentClickReset(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
