/*
 * Abstract holder for seven views of an animated-effect layout: two images, two linear layouts, a
 * Lottie animation view and two text views. A subclass resolves the views and passes them in, and
 * the public final fields let callers read them straight off the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimEffectBinding2 extends androidx.databinding.kg_2 {
    public AnimEffectBinding2(final Object bindingComponent, final View root, final ImageView firstImage, final ImageView secondImage, final LinearLayout firstLayout, final LinearLayout secondLayout, final LottieAnimationView animationView, final TextView firstText, final TextView secondText) {
        // Passes 0 as the middle argument; AnimEffectBindingImpl's hv returns false for every
        // input, so no observed field can mark this binding dirty.
        super(root, 0, bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.animationView = animationView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LottieAnimationView animationView;
    public final TextView firstText;
    public final TextView secondText;

    public static final int sDefaultId = 0x0;
}
