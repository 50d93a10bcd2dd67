/*
 * Abstract binding exposing one LottieAnimationView; the constructor hands root, 0 and
 * bindingComponent to the kg_2 superclass.
 */
package app.databinding2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends androidx.databinding.kg_2 {

    public final LottieAnimationView animation;

    public AnimationBinding(Object bindingComponent, View root,
            LottieAnimationView animation) {
        super(root, 0, bindingComponent);
        this.animation = animation;
    }

}
