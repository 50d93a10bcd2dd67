/*
 * Click handler that dismisses a MainTabsFragment. The clicked view is made unclickable first and
 * re-enabled 600 ms later by a posted DismissReenabler, which suppresses repeated taps.
 */
package app.room.ui;

import android.view.View;
import android.widget.ImageView;

public final class DismissClickListener implements View.OnClickListener {
    public final MainTabsFragment dialog;
    public final View view;

    public DismissClickListener(ImageView view, MainTabsFragment dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new DismissReenabler(this.view), 600L);
    }
}
