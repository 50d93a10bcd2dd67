/*
 * Holds the views of an effect layout for its subclass. Two AnimEffectView instances are passed in
 * directly. Four more views are taken from the given EffectViewBinding, one of them a TextView
 * reached through its info binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class AnimEffectBindingBase extends ViewDataBinding {
  public static final int NONE;
  public final AnimEffectView leftEffect;
  public final EffectViewBinding localizedInnerBinding;
  public final AnimEffectView centerEffect;
  public final TextView labelText;
  public final ImageView iconView;
  public final AnimEffectView rightEffect;
  public final ConstraintLayout rootLayout;

  static {
    NONE = 0;
  }

  public AnimEffectBindingBase(Object _bindingComponent, View _root,
      AnimEffectView leftEffect, AnimEffectView rightEffect, EffectViewBinding root) {
    // Passes 1 to the superclass, which matches the single nested binding that the subclass
    // handles as field id 0.
    super(_root, 1, _bindingComponent);
    this.leftEffect = leftEffect;
    this.rightEffect = rightEffect;
    this.localizedInnerBinding = root;
    // These reads dereference root, so the included binding must be non-null when this constructor
    // runs.
    this.centerEffect = root.effect;
    this.iconView = root.icon;
    this.rootLayout = root.root;
    this.labelText = root.info.duration;
  }

}
