/*
 * Opens the search screen on a click and blocks repeat taps. The view given to the constructor is
 * disabled, then SearchActivity starts if the owner fragment has an activity. The nested runnable
 * re-enables the view 600 ms later.
 */
package app.home4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.live.room.ui.SearchActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFragment2 owner;

    public ActivityClickListener(ImageView view, PhotoWallFragment2 owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        // Disabling the view first stops a quick second tap from starting the search screen twice
        // before the new activity covers this one.
        view.setClickable(false);
        Context activity = this.owner.getActivity();
        // getActivity returns null once the fragment is detached. In that case nothing starts, but
        // the re-enable is still posted below.
        if (activity != null) {
            activity.startActivity(new Intent(activity, SearchActivity.class));
        }
        view.postDelayed(new ActivityClickResetRunnable(view), 600L);
    }

    /**
     * Re-enables the captured view when the delayed post fires.
     */
    public static final class ActivityClickResetRunnable implements Runnable {
        public final View view;

        public ActivityClickResetRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
