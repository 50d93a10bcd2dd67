/*
 * Abstract base for a PK score binding. The constructor stores eight passed-in views and nested
 * bindings, then reads two more views out of those nested bindings. scoreProgress is the only
 * non-final field and starts null. setScoreView is abstract, so each concrete subclass has to
 * provide it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.live.view.PKScoreProgressView;

public abstract class PkScoreBindingBase extends androidx.databinding.kg_2 {
    public final LeftScoreBinding leftBinding;
    public final TextView leftLabel;
    public final LottieAnimationView leftLottie;
    public final View leftDivider;
    public final View rightDivider;
    public final TextView rightLabel;
    public final LottieAnimationView rightLottie;
    public PKScoreProgressView scoreProgress;
    public final CenterScoreBinding centerBinding;
    public final ConstraintLayout scoreContainer;
    public final RightScoreBinding rightBinding;
    public PkScoreBindingBase(final Object binding, View root, final LeftScoreBinding leftBinding, final TextView leftLabel, final LottieAnimationView leftLottie, final CenterScoreBinding centerBinding, final RightScoreBinding rightBinding, final View leftDivider, final TextView rightLabel, final ConstraintLayout scoreContainer) {
        super(root, 5, binding);
        this.leftBinding = leftBinding;
        this.leftLabel = leftLabel;
        this.leftLottie = leftLottie;
        this.centerBinding = centerBinding;
        this.rightBinding = rightBinding;
        this.leftDivider = leftDivider;
        this.rightLabel = rightLabel;
        this.scoreContainer = scoreContainer;
        // rightDivider is read from leftBinding and rightLottie from centerBinding. rightBinding
        // is dereferenced on the next line too, so a null value for any of the three throws
        // NullPointerException.
        this.rightDivider = leftBinding.dividerView;
        this.rightLottie = centerBinding.lottieView;
        final LottieAnimationView lottieView = rightBinding.lottieView;
    }

    /**
     * Every concrete subclass must implement this; nothing in this base calls it.
     */
    public abstract void setScoreView(final PKScoreProgressView p0);
}
