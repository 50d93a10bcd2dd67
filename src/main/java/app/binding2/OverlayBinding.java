/*
 * Abstract overlay binding holding an included LottieViewBinding, a root ConstraintLayout and an
 * AnimEffectView, plus the Lottie view lifted out of the include.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class OverlayBinding extends androidx.databinding.kg_2 {
    public OverlayBinding(final Object bindingComponent, final View root, final LottieViewBinding panelBinding, final ConstraintLayout rootView, final AnimEffectView effectView) {
        super(root, 1, bindingComponent);
        this.panelBinding = panelBinding;
        this.rootView = rootView;
        this.effectView = effectView;
        // Reads panelBinding.lottieView directly, so panelBinding must be non-null when the
        // constructor runs; animationView is that same object from the include.
        this.animationView = panelBinding.lottieView;
    }
    public final LottieViewBinding panelBinding;
    public final ConstraintLayout rootView;
    public final AnimEffectView effectView;
    public final LottieAnimationView animationView;

    public static final int sDefaultId = 0x0;
}
