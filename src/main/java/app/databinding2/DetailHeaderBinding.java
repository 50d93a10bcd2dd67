/*
 * Declares the abstract binding for a detail header. It keeps final references to the header's
 * views and to four included bindings, plus two settable model fields whose setters subclasses
 * implement. The constructor stores each view it is passed and then takes one view out of each
 * included binding into its own field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bag3.CountdownTimer;
import app.clicks.AnchorProfileDialog;

public abstract class DetailHeaderBinding extends androidx.databinding.kg_2 {

  public static final int DEFAULT_VALUE;

  public AnchorProfileDialog item;

  public CountdownTimer countdownTimer;

  public final CountdownBinding headline;

  public final LeftPanel overlay;

  public final ImageView thumbnail;

  public final TextView title;

  public final ProgressBinding meta;

  public final TextView subtitle;

  public final FooterLayout contributions;

  public final ImageView logo;

  public final TextView live;

  public final TextView bitrate;

  public final TextView viewers;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailHeaderBinding(Object _bindingComponent, View _root,
      CountdownBinding headline, LeftPanel overlay, ImageView thumbnail, TextView title,
      ProgressBinding meta, TextView subtitle, FooterLayout contributions) {
    super(_root, 4, _bindingComponent);
    this.headline = headline;
    this.overlay = overlay;
    this.thumbnail = thumbnail;
    this.title = title;
    this.meta = meta;
    this.subtitle = subtitle;
    this.contributions = contributions;
    // These four reads dereference the included bindings, so headline, overlay, meta and
    // contributions must all be non-null or construction throws a NullPointerException.
    this.logo = headline.countdownIcon;
    this.live = overlay.panelText;
    this.bitrate = meta.subtitleView;
    this.viewers = contributions.footerText;
  }

  public abstract void setItem(AnchorProfileDialog item);

  public abstract void setTitle(CountdownTimer title);

}
