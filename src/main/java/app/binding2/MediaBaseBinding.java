/*
 * Abstract base for a binding with an AnimEffectView, two images, a LinearLayout and three
 * included media bindings. titleView, iconView and arrowImage are taken from the roots of the
 * header, footer and body bindings. The constructor only stores what it is given; subclasses do
 * the mapping and binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class MediaBaseBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final AnimEffectView animEffectView;

  public final ImageView arrowImage;

  public final LinearLayout actionRow;

  public final ImageView badgeImage;

  public final MediaBodyBinding bodyBinding;

  public final ImageView coverImage;

  public final ImageView iconView;

  public final MediaFooterBinding footerBinding;

  public final MediaHeaderBinding headerBinding;

  public final TextView titleView;

  public MediaBaseBinding(Object _bindingComponent, View _root,
      MediaHeaderBinding MediaHeaderBinding1, AnimEffectView AnimEffectView1,
      MediaFooterBinding MediaFooterBinding1, ImageView ImageView1,
      MediaBodyBinding MediaBodyBinding1, ImageView ImageView2,
      LinearLayout LinearLayout1) {
    super(_root, 3, _bindingComponent);
    this.headerBinding = MediaHeaderBinding1;
    this.animEffectView = AnimEffectView1;
    this.footerBinding = MediaFooterBinding1;
    this.coverImage = ImageView1;
    this.bodyBinding = MediaBodyBinding1;
    this.badgeImage = ImageView2;
    this.actionRow = LinearLayout1;
    // Each included binding is dereferenced here, so a null one throws during construction.
    this.titleView = MediaHeaderBinding1.root;

    this.iconView = MediaFooterBinding1.root;

    this.arrowImage = MediaBodyBinding1.root;

  }

}
