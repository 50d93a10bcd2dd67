/*
 * Abstract base of ItemContainerBinding. It holds the header and footer nested bindings, an
 * ImageView, a LinearLayout and an animView taken from header. It also holds a mutable model that
 * subclasses set through the abstract setModel. The constructor reads fields from both header and
 * footer, so neither may be null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class ItemHeaderBinding5 extends androidx.databinding.kg_2 {
  public static final int NONE;

  public final AnimEffectView animView;

  public final HeaderIncludeBinding header;

  public final ImageView icon;

  public final LinearLayout container;

  public final FooterIncludeBinding footer;

  /**
   * Public and non-final; ItemContainerBinding.setModel writes it and its fg reads it to feed both
   * includes.
   */
  public app.selrilio.SelriLioFragment model;

  static {
    NONE = 0;
  }

  public ItemHeaderBinding5(Object _bindingComponent, View _root, HeaderIncludeBinding header, ImageView icon, LinearLayout container, FooterIncludeBinding footer) {
    // 2 matches the two nested bindings, which ItemContainerBinding.hv handles as local fields 0
    // and 1.
    super(_root, 2, _bindingComponent);
    this.header = header;
    this.icon = icon;
    this.container = container;
    this.footer = footer;
    this.animView = header.animView;
    final ProgressBar bar = footer.progressBar;
  }

  public abstract void setModel(app.selrilio.SelriLioFragment model);
}
