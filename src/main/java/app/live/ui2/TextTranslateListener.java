/*
 * Maps animator frames onto one of two targets chosen by kind. Kind 0 writes the value's text form
 * to a binding's caption; StateChangeCallback uses this with an Int animator, so the caption
 * counts up. Other kinds move a MatchCallFragment's panel vertically by the animated Float.
 */
package app.live.ui2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.MainContentBaseBinding;
import app.experience2.MatchCallFragment;

public final class TextTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public TextTranslateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String anim;
        switch (this.kind) {
            case 0: {
                MainContentBaseBinding b = (MainContentBaseBinding) this.target;
                anim = valueAnimator.getAnimatedValue().toString();
                b.caption.setText(anim);
                break;
            }
            default: {
                MatchCallFragment fragment = (MatchCallFragment) this.target;
                View panel = (ConstraintLayout) fragment.panelLayout.getValue();
                // A null panel skips this frame without error; the animator keeps running and
                // later frames try again.
                if (panel == null) break;
                panel.setTranslationY((Float) valueAnimator.getAnimatedValue());
                break;
            }
        }
    }
}
