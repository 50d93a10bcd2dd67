/*
 * Abstract base for a badge binding. It stores a nested BadgeContentBinding and a Lottie animation
 * view, and copies the nested iconView into its own final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBadgeBindingBase extends androidx.databinding.kg_2 {
    public static final int DEFAULT_INDEX = 0;
    public final BadgeContentBinding contentBinding;
    public final ImageView iconView;
    public final LottieAnimationView lottieView;
    public LottieBadgeBindingBase(Object binding, View root, BadgeContentBinding contentBinding, LottieAnimationView lottieView) {
        super(root, 1, binding);
        this.contentBinding = contentBinding;
        this.lottieView = lottieView;
        // contentBinding is dereferenced here, so passing null throws NullPointerException during
        // construction.
        this.iconView = contentBinding.iconView;
    }
}
