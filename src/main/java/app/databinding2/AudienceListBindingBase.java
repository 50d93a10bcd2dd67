/*
 * Abstract holder for the audience list layout's views and its three included bindings, plus the
 * mutable audienceList that the subclass binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.live.view.AudienceListView;

public abstract class AudienceListBindingBase extends androidx.databinding.kg_2 {
  /**
   * Written by the subclass's setAudienceList; fg reads it and passes it on as is, including null.
   */
  public AudienceListView audienceList;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final HeaderBinding headerBinding;

  public final TitleBinding titleBinding;

  public final FooterBinding footerBinding;

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  public final ImageView headerImage;

  public final ImageView titleImage;

  public final View footerView;

  public AudienceListBindingBase(Object bindingComponent,
      View root, ImageView leftImage, ImageView rightImage, HeaderBinding header, TitleBinding
      title, FooterBinding footer, TextView titleView, ConstraintLayout rootLayout) {
    // The 4 passed up equals the number of local field ids, 0 to 3, that AudienceListBinding.hv
    // handles.
    super(root, 4, bindingComponent);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.headerBinding = header;
    this.titleBinding = title;
    this.footerBinding = footer;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    // Reads views out of the includes, so header, title and footer must be non-null or
    // construction throws NullPointerException.
    this.headerImage = header.iconView;
    this.titleImage = title.imageView;
    this.footerView = footer.contentView;
  }

  public abstract void setAudienceList(AudienceListView audienceList);
}
