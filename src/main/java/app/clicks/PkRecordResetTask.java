/*
 * PkRecordClickListener posts this task to make the tapped view clickable again after its 600 ms
 * lockout.
 */
package app.clicks;

import android.view.View;

public final class PkRecordResetTask implements Runnable {
    public final View view;

    public PkRecordResetTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
