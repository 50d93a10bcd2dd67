/*
 * Abstract binding base that keeps the SVGAImageView passed in and forwards the root, 0 and the
 * component object to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class BaseAnimationBinding2 extends kg_2 {

  // views
  public final SVGAImageView animationView;

  public BaseAnimationBinding2(Object _bindingComponent, View _root, SVGAImageView animationView) {
    super(_root, 0, _bindingComponent);
    this.animationView = animationView;
  }
}
