/*
 * Abstract holder for a count layout: a root ConstraintLayout, a scrolling number view, two
 * included bindings and two AnimEffectViews, one of them taken from the effect include. A static
 * method creates it from layout super_lucky_win_count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView;

public abstract class LiveCountBindingBase extends androidx.databinding.kg_2 {
  public final ConstraintLayout rootLayout;

  public final MultiScrollNumberTextView countView;

  public final CountBinding countBinding;

  public final EffectBinding effectBinding;

  public final AnimEffectView leftEffectView;

  public final AnimEffectView rightEffectView;

  public LiveCountBindingBase(Object bindingComponent, View root,
      ConstraintLayout rootLayout, MultiScrollNumberTextView countView, CountBinding
      countBinding, EffectBinding effectBinding, AnimEffectView leftEffectView) {
    // The constructor reads fields from countBinding and effectBinding, so both must be non-null
    // or it throws NullPointerException.
    super(root, 2, bindingComponent);
    this.rootLayout = rootLayout;
    this.countView = countView;
    this.countBinding = countBinding;
    this.effectBinding = effectBinding;
    this.leftEffectView = leftEffectView;
    TextView countText = countBinding.textView;
    this.rightEffectView = effectBinding.effectView;
  }

    /** Inflates this binding's layout into parent and binds it. */
    public static LiveCountBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // The result is cast, so the layout must yield a LiveCountBindingBase or a
        // ClassCastException follows.
        return (LiveCountBindingBase) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.super_lucky_win_count, parent, attachToParent, null);
    }
}
