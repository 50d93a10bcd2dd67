/*
 * Abstract base that stores one LottieAnimationView from the Lottie library, built through kg_2
 * with a local field count of 0.
 */
package app.binding2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewBinding extends androidx.databinding.kg_2 {
  public final LottieAnimationView lottieView;

  public LottieViewBinding(Object _bindingComponent, View _root, LottieAnimationView lottieView) {
    super(_root, 0, _bindingComponent);
    this.lottieView = lottieView;
  }
}
