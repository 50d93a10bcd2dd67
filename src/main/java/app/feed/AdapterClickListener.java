/*
 * Click handler that locks its view, tells the swipe adapter to dismiss the current card, and then
 * posts a task that unlocks the view 600 ms later so repeated taps are ignored.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

public final class AdapterClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter adapter;

    public AdapterClickListener(ImageView imageView, SwipeCardAdapter swipeCardAdapter) {
        this.view = imageView;
        this.adapter = swipeCardAdapter;
    }

    @Override
    public void onClick(View view) {
        this.view.setClickable(false);
        this.adapter.dismissCurrent();
        // The reset task holds the same view, so the lock ends even if the adapter has moved to
        // another card.
        this.view.postDelayed(new AdapterClickResetTask(this.view), 600);
    }
}
