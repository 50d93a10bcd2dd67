/*
 * Listens to the anchor tip's view animation. When the animation ends, it runs the given action
 * and then hides the tip view with GONE; start and repeat are ignored.
 */
package app.live.overlay;

import android.view.animation.Animation;

import com.syradex.lite.vibe.app.live.view.MicGameWonAnchorTipsView;

import app.live.mic2.RoomLogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicGameWonAnchorTipsListener implements Animation.AnimationListener {
    public final Function0<Unit> f$0;
    public final MicGameWonAnchorTipsView f$1;

    public MicGameWonAnchorTipsListener(RoomLogAction roomLogAction, MicGameWonAnchorTipsView micGameWonAnchorTipsView) {
        this.f$0 = roomLogAction;
        this.f$1 = micGameWonAnchorTipsView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The action runs while the view is still visible; hiding comes only after it returns.
        this.f$0.invoke();
        this.f$1.setVisibility(8);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
