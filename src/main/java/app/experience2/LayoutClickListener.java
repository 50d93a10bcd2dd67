/*
 * Handles a tap on a MatchWallFragment FrameLayout. It locks the view, hides the owner's click
 * area and dismisses the match guide. If the hint has not been shown, it also makes a LinearLayout
 * inside the card layout's second child visible. LayoutClickReenableRunnable restores clickability
 * after 600 ms.
 */
package app.experience2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.R;

import app.guide.MatchGuide;
import app.ui6.ViewUtils;

public final class LayoutClickListener implements View.OnClickListener {
    public final View view;
    public final MatchWallFragment owner;

    public LayoutClickListener(FrameLayout view, MatchWallFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        view.setClickable(false);
        ViewUtils.setGone(owner.clickArea);
        MatchGuide.dismissGuide();
        if (!MatchGuide.isHintShown()) {
            LinearLayout linearLayout;
            ViewGroup viewGroup = owner.swipeCardLayout;
            // The local view shadows the field only inside this block. A missing card layout,
            // second child or R.id.lol view leaves linearLayout null, and that null is what goes
            // to setVisible. The postDelayed below still uses the field.
            View view = viewGroup != null ? viewGroup.getChildAt(1) : null;
            if (view != null) {
                view = view.findViewById(R.id.lol);
                linearLayout = (LinearLayout) view;
            } else {
                linearLayout = null;
            }
            ViewUtils.setVisible(linearLayout);
        }
        view.postDelayed(new LayoutClickReenableRunnable(view),
                600L);
    }
}
