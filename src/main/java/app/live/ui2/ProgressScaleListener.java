/*
 * Feeds a running ValueAnimator into one of two targets chosen by kind. For kind 0, two progress
 * indicators count down while the animated Integer rises. Other kinds scale the primary binding
 * root of a SuperLuckyWinAnimView, which mirrors AnimValueListener, the class that scales the
 * secondary root.
 */
package app.live.ui2;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.syradex.lite.vibe.app.live.view.SuperLuckyWinAnimView;

import app.binding2.MainContentBaseBinding;
import app.databinding2.LiveCountBindingBase;

/**
 * Uses the same two-target pattern: kind 0 takes an Integer animator over a MainContentBaseBinding, and
 * other kinds take a Float animator over SuperLuckyWinAnimView.
 */
public final class ProgressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressScaleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                MainContentBaseBinding playerPageBinding = (MainContentBaseBinding) this.target;
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                ProgressBar progressBar = playerPageBinding.progress;
                // Both bars get max minus the value, using the progress bar's max: with max 100
                // and value 30 each is set to 70, so they drain as the animation advances.
                int max = progressBar.getMax() - intValue;
                playerPageBinding.loading.setProgress(max);
                progressBar.setProgress(progressBar.getMax() - intValue);
                break;
            }
            default: {
                SuperLuckyWinAnimView superLuckyWinAnimView = (SuperLuckyWinAnimView) this.target;
                // The Float cast requires an animator built with float values; a frame of 0.5f
                // halves the root's size on both axes.
                float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LiveCountBindingBase liveCountBinding = superLuckyWinAnimView.getPrimaryBinding();
                liveCountBinding.rootLayout.setScaleX(f);
                liveCountBinding.rootLayout.setScaleY(f);
            }
        }
    }
}
