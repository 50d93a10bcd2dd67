/*
 * Animator listener for a gift fly view. When its animation ends or is cancelled, the listener
 * removes the image view from its GiftFlyLayout and passes the view to that layout's
 * recycleFlyView. Start and repeat events are ignored.
 */
package app.widget.anim;

import android.animation.Animator;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.widget.GiftFlyLayout;

public final class FlyEndListener implements Animator.AnimatorListener {

    public final GiftFlyLayout layout;

    public final ImageView flyView;

    public FlyEndListener(GiftFlyLayout layout, ImageView flyView) {
        this.layout = layout;
        this.flyView = flyView;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        // On both end and cancel, removal comes before recycling, so the view is already detached
        // when it is recycled.
        this.layout.removeView(this.flyView);
        GiftFlyLayout.recycleFlyView(this.layout, this.flyView);
    }

    public final void onAnimationCancel(Animator animation) {
        this.layout.removeView(this.flyView);
        GiftFlyLayout.recycleFlyView(this.layout, this.flyView);
    }

}
