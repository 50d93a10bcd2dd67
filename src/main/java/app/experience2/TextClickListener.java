/*
 * Tap handler on a MatchWallFragment text view. It locks the view, calls
 * MatchWallFragment.loadMoreCards, and restores clickability 600 ms later with
 * TextClickReenableRunnable, so taps within that window do not trigger a second call.
 */
package app.experience2;

import android.view.View;
import android.widget.TextView;

public final class TextClickListener implements View.OnClickListener {
    public final View view;
    public final MatchWallFragment owner;

    public TextClickListener(TextView view, MatchWallFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        view.setClickable(false);
        MatchWallFragment.loadMoreCards(owner);
        view.postDelayed(new TextClickReenableRunnable(view),
                600L);
    }
}
