/*
 * Holds the views of a text item for its subclass. An icon, a title and a TightTextView are passed
 * in directly. A subtitle TextView is taken from the header binding's contentBinding and an arrow
 * ImageView from the cover binding, so both nested bindings must be non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;

public abstract class TextItemBinding8 extends ViewDataBinding {
  public static final int NONE;
  public final SlotContentBinding headerBinding;
  public final ThumbnailBinding3 coverBinding;
  public final ImageView iconView;
  public final TextView titleText;
  public final TightTextView tightText;
  public final TextView subtitleText;
  public final ImageView arrowView;

  static {
    NONE = 0;
  }

  public TextItemBinding8(Object _bindingComponent, View _root,
      SlotContentBinding headerBinding, ThumbnailBinding3 coverBinding, ImageView iconView,
      TextView titleText, TightTextView tightText) {
    // 2 matches the two nested bindings it is given, headerBinding and coverBinding.
    super(_root, 2, _bindingComponent);
    this.headerBinding = headerBinding;
    this.coverBinding = coverBinding;
    this.iconView = iconView;
    this.titleText = titleText;
    this.tightText = tightText;
    this.subtitleText = headerBinding.contentBinding.textView;
    this.arrowView = coverBinding.imageView;
  }

}
