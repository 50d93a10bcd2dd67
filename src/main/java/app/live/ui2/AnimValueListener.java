/*
 * Pushes each frame of a running ValueAnimator into one of two views, picked by the kind given at
 * construction. Kind 0 writes the animated value's text form into a binding's action text. Any
 * other kind scales the secondary binding root of a SuperLuckyWinAnimView evenly on both axes.
 */
package app.live.ui2;

import android.animation.ValueAnimator;

import app.binding2.MainContentBaseBinding;
import app.databinding2.LiveCountBindingBase;

import com.syradex.lite.vibe.app.live.view.SuperLuckyWinAnimView;

public final class AnimValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimValueListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target's type must match the kind, or the cast throws ClassCastException on the
        // first frame. The default branch also needs a Float animator: a value of 1.2f sets both
        // scaleX and scaleY to 1.2.
        switch (this.kind) {
            case 0: {
                MainContentBaseBinding playerPageBinding = (MainContentBaseBinding) this.target;
                playerPageBinding.actionText.setText(valueAnimator.getAnimatedValue().toString());
                break;
            }
            default: {
                SuperLuckyWinAnimView superLuckyWinAnimView = (SuperLuckyWinAnimView) this.target;
                float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LiveCountBindingBase liveCountBinding = superLuckyWinAnimView.getSecondaryBinding();
                liveCountBinding.rootLayout.setScaleX(f);
                liveCountBinding.rootLayout.setScaleY(f);
                break;
            }
        }
    }
}
