/*
 * Abstract base that keeps one LottieAnimationView in the final animation field, passing the view
 * and obj to kg_2 with an int of 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBindingBase extends kg_2 {

  public final LottieAnimationView animation;

  public LottieBindingBase(Object obj, View view, LottieAnimationView lottieAnimationView) {
    super(view, 0, obj);
    this.animation = lottieAnimationView;
  }
}
