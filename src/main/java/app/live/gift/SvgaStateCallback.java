/*
 * Reacts to the end of the gift panel's SVGA animation according to the presenter's animState.
 * Repeat plays the animation once more and switches to Finish, and Finish hides the gift view. The
 * start, pause and repeat callbacks do nothing.
 */
package app.live.gift;

import android.view.View;

import app.download7.SvgaAnimationCallback;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaStateCallback implements SvgaAnimationCallback {

    public final GiftPanelPresenter owner;

    public SvgaStateCallback(GiftPanelPresenter giftPanelPresenter) {
        owner = giftPanelPresenter;
    }

    @Override
    public final void onRepeat() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onFinished() {
        GiftPanelPresenter owner = this.owner;
        GiftPanelPresenter.PlayState state = owner.animState;
        switch (state) {
            case Repeat: {
                View giftView = owner.getGiftView();
                // Visibility 0 is View.VISIBLE; a hidden view keeps the Repeat state, so the next
                // finish tries again.
                if (giftView != null && giftView.getVisibility() == 0) {
                    SVGAImageView svgaImageView = owner.getGiftView();
                    if (svgaImageView != null) {
                        svgaImageView.startAnimation();
                    }
                    // Moving to Finish sends the second end of playback into the hide branch.
                    owner.animState = GiftPanelPresenter.PlayState.Finish;
                }
                break;
            }
            case Finish: {
                SVGAImageView svgaImageView = owner.getGiftView();
                if (svgaImageView != null) {
                    svgaImageView.fR(false);
                }
                View giftView = owner.getGiftView();
                if (giftView == null) {
                    break;
                }
                // GONE takes the view out of layout as well as hiding it.
                giftView.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }
}
