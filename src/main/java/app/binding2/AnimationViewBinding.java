/*
 * Abstract binding that keeps the LottieAnimationView it is given and passes the root, 0 and the
 * binding component up to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationViewBinding extends kg_2 {
   public final LottieAnimationView animationView;

   public AnimationViewBinding(Object bindingComponent, View root, LottieAnimationView animationView) {
      super(root, 0, bindingComponent);
      this.animationView = animationView;
   }
}
