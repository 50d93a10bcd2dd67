/*
 * Holds a header SlotBinding, an icon and a root layout for its subclass. The title TextView is
 * taken from the text view of the header's content binding, so headerBinding and its
 * contentBinding must be non-null when the constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding3 extends ViewDataBinding {
  public static final int NONE;
  public final SlotBinding headerBinding;
  public final ImageView iconView;
  public final ConstraintLayout rootLayout;
  public final TextView titleText;

  static {
    NONE = 0;
  }

  public ItemBaseBinding3(Object _bindingComponent, View _root,
      SlotBinding headerBinding, ImageView iconView, ConstraintLayout root) {
    // 1 matches the single nested binding, headerBinding, which the subclass tracks as field id 0.
    super(_root, 1, _bindingComponent);
    this.headerBinding = headerBinding;
    this.iconView = iconView;
    this.rootLayout = root;
    ImageView image = headerBinding.imageView;
    this.titleText = headerBinding.contentBinding.text;
  }

}
