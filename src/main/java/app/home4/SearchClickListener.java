package app.home4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.live.room.ui.SearchActivity;

/**
 * A tap on a home page's search entry opens SearchActivity; the entry takes no taps for 600 ms, so
 * a double tap opens it once. Without an attached activity nothing starts.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final View view;
    public final Fragment owner;

    public SearchClickListener(View view, Fragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        view.setClickable(false);
        Context activity = owner.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SearchActivity.class));
        }
        view.postDelayed(new ActivityClickListener.ActivityClickResetRunnable(view), 600L);
    }
}
