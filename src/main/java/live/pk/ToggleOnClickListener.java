/*
 * Click handler that calls PkRoomFragment2.openPkPage with true. The view is disabled, then made
 * clickable again 600 ms later by ToggleOnReenableRunnable, so quick repeat taps are dropped.
 */
package live.pk;

import android.view.View;

public final class ToggleOnClickListener implements View.OnClickListener {
    public final View view;
    public final PkRoomFragment2 owner;

    public ToggleOnClickListener(View v, PkRoomFragment2 owner) {
        this.view = v;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        PkRoomFragment2.openPkPage(this.owner, true);
        final View viewRef = view;
        viewRef.postDelayed(new ToggleOnReenableRunnable(viewRef), 600L);
    }
}
