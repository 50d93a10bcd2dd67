/*
 * Image-view click handler that closes the PlayGameRewardDialog with dismissAllowingStateLoss.
 * That call does not throw when the fragment's state is already saved. Repeat taps are blocked for
 * 600 ms.
 */
package app.live.ui3;

import android.view.View;
import android.widget.ImageView;

public final class SafeDismissClickListener implements View.OnClickListener {

    public final View view;
    public final PlayGameRewardDialog fragment;

    public SafeDismissClickListener(ImageView view, PlayGameRewardDialog fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        fragment.dismissAllowingStateLoss();
        view.postDelayed(new SafeDismissReenableRunnable(view), 600L);
    }
}
