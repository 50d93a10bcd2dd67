/*
 * Click handler for a MatchCallFragment image. It makes the view unclickable, dismisses the
 * owner's panel, and restores clickability after 600 ms through ImageClickReenableRunnable, which
 * blocks repeat taps during that window.
 */
package app.experience2;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
    public final View view;
    public final MatchCallFragment owner;

    public ImageClickListener(ImageView view, MatchCallFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        view.setClickable(false);
        MatchCallFragment.dismissPanel(owner);
        view.postDelayed(new ImageClickReenableRunnable(view),
                600L);
    }
}
