/*
 * Handles a tap by making the stored view unclickable and opening the fragment's link URL when it
 * is non-empty. It then posts a ReenableClickRunnable 600 ms later to restore clicks.
 */
package app.game4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.guide.ChatLinkOpener;

public final class ThrottledClickListener implements View.OnClickListener {
    public final GameWallFragment2 fragment;
    public final View view;

    public ThrottledClickListener(ConstraintLayout view, GameWallFragment2 gameWallFragment2) {
        this.view = view;
        this.fragment = gameWallFragment2;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        // The stored view, not the clicked one, is disabled, and this happens even when no link is
        // opened.
        view.setClickable(false);
        GameWallFragment2 fragment = this.fragment;
        // An empty link skips opening, but the 600 ms disable still applies.
        if (fragment.linkUrl.length() > 0) {
            ChatLinkOpener.INSTANCE.open(fragment.requireActivity(), fragment.linkUrl);
        }
        // Ignore repeated taps until the view is re-enabled
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
