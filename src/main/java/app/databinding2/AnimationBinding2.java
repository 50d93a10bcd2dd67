/*
 * Abstract base keeping one LottieAnimationView, set once in the constructor, for concrete
 * subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding2 extends kg_2 {

    @NonNull
    public final LottieAnimationView animationView;

    public AnimationBinding2(Object _bindingComponent, View _root, LottieAnimationView animationView) {
        // Root goes first and the component last, the reverse of this constructor's own order.
        super(_root, 0, _bindingComponent);
        this.animationView = animationView;
    }
}
