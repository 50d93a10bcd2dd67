package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The binding of a layout included by PkScoreBindingBase. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads lottieView from it.
 */
public abstract class CenterScoreBinding extends kg_2 {
    public final LottieAnimationView lottieView;

    public CenterScoreBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView) {
        super(root, localFieldCount, bindingComponent);
        this.lottieView = lottieView;
    }
}
