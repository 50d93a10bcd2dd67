/*
 * Holds the views of a title bar for its subclass. An icon and a marquee text view are passed in
 * directly, and the arrow image and label text are copied from two nested bindings. Both nested
 * bindings are read in the constructor, so neither may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public abstract class TitleBarBinding extends ViewDataBinding {
  public static final int NONE;
  public final ImageView iconView;
  public final AbstractThumbBinding headerBinding;
  public final MarqueeTextView marqueeText;
  public final AbstractTitleBinding progressBinding;
  public final ImageView arrowView;
  public final TextView labelText;

  static {
    NONE = 0;
  }

  public TitleBarBinding(Object _bindingComponent, View _root,
      ImageView iconView, AbstractThumbBinding headerBinding, MarqueeTextView marqueeText,
      AbstractTitleBinding progressBinding) {
    // 2 matches the two nested bindings it is given, headerBinding and progressBinding.
    super(_root, 2, _bindingComponent);
    this.iconView = iconView;
    this.headerBinding = headerBinding;
    this.marqueeText = marqueeText;
    this.progressBinding = progressBinding;
    this.arrowView = headerBinding.thumbView;
    this.labelText = progressBinding.titleView;
  }
}
