/*
 * Abstract binding that keeps an included FooterBinding8 and an image view. It copies five text
 * and icon views out of the footer binding and out of the header and icon bindings nested inside
 * it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.IconTopTextView;

public abstract class IconGridBinding extends ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final FooterBinding8 footerBinding;
  public final ImageView imageView;
  public final TextView titleText;
  public final TextView headerText;
  public final IconTopTextView iconText;
  public final IconTopTextView iconView;
  public final TextView subtitleText;
  
  public IconGridBinding(Object _bindingComponent, View _root,
      FooterBinding8 footerBinding, ImageView imageView) {
    super(_root, 1, _bindingComponent);
    this.footerBinding = footerBinding;
    this.imageView = imageView;
    this.titleText = this.footerBinding.titleText;
    // These are two-level reads, so footerBinding.headerBinding and footerBinding.iconBinding must
    // also be non-null, or construction throws NullPointerException.
    this.headerText = this.footerBinding.headerBinding.headerText;
    this.iconText = this.footerBinding.iconText;
    this.iconView = this.footerBinding.iconBinding.iconText;
    this.subtitleText = this.footerBinding.subtitleText;
  }
}
