/*
 * Holds the views of a card item for its subclass: an icon, a content layout, a frame, two text
 * views, and two nested bindings for the caption and the cover. Both nested bindings are read in
 * the constructor, so neither may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
  public static final int NONE;
  public final ImageView iconView;
  public final ConstraintLayout contentLayout;
  public final CaptionBinding5 innerBinding;
  public final TextView primaryText;
  public final SubtitleBinding5 coverBinding;
  public final FrameLayout frameView;
  public final TextView secondaryText;

  static {
    NONE = 0;
  }

  public ItemCardBinding(Object _bindingComponent, View _root,
      ImageView iconView, ConstraintLayout contentLayout, FrameLayout frameView,
      TextView primaryText, CaptionBinding5 innerBinding, TextView secondaryText,
      SubtitleBinding5 coverBinding) {
    // 2 is the number of nested bindings; the subclass handles innerBinding as field id 0 and
    // coverBinding as field id 1.
    super(_root, 2, _bindingComponent);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.frameView = frameView;
    this.primaryText = primaryText;
    this.innerBinding = innerBinding;
    this.secondaryText = secondaryText;
    this.coverBinding = coverBinding;
    TextView caption = innerBinding.caption;
    TextView subtitle = coverBinding.subtitle;
  }

}
