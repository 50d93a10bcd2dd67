/*
 * Listens to the win tip's view animation. When the animation ends, it runs the given action and
 * then hides the tip view with GONE; start and repeat do nothing.
 */
package app.live.overlay;

import android.view.animation.Animation;

import com.syradex.lite.vibe.app.live.view.MicGameWonTipsView;

import app.live.mic2.HandlerPostAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicGameWonTipsListener implements Animation.AnimationListener {
    public final Function0<Unit> f$0;
    public final MicGameWonTipsView f$1;

    public MicGameWonTipsListener(HandlerPostAction handlerPostAction, MicGameWonTipsView micGameWonTipsView) {
        this.f$0 = handlerPostAction;
        this.f$1 = micGameWonTipsView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The action runs first, so the view is still visible while it executes.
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
