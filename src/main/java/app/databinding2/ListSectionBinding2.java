/*
 * Declares the abstract binding for a list section. It holds final references to a RecyclerView,
 * an icon, three included bindings and two views taken from inside them, plus item and title
 * fields that subclasses set through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.debug3.StringViewModel;
import app.live.mic.MicUserFragment;

public abstract class ListSectionBinding2 extends androidx.databinding.kg_2 {

  public static final int DEFAULT_VALUE;

  public MicUserFragment item;

  public StringViewModel title;

  public final RecyclerView list;

  public final ImageView icon;

  public final HeaderContent headline;

  public final FooterContent footer;

  public final BannerBinding banner;

  public final ImageView status;

  public final TextView message;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListSectionBinding2(Object _bindingComponent, View _root, RecyclerView list,
      ImageView icon, HeaderContent headline, FooterContent footer, BannerBinding banner) {
    super(_root, 3, _bindingComponent);
    this.list = list;
    this.icon = icon;
    this.headline = headline;
    this.footer = footer;
    this.banner = banner;
    // Reading footerIcon and bannerText dereferences footer and banner, so both must be non-null;
    // headline is only stored.
    this.status = footer.footerIcon;
    this.message = banner.bannerText;
  }

  public abstract void setItem(MicUserFragment item);

  public abstract void setTitle(StringViewModel title);

}
