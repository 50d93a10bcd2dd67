/*
 * Abstract holder for an item header layout with four included bindings, exposing two of their
 * inner text views as titleText and subtitleText.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemHeaderBinding extends androidx.databinding.kg_2 {
   public static final int NO_ID = 0;
   public final ImageView iconView;
   public final ItemActionBinding actionInclude;
   public final ItemTitleBinding titleInclude;
   public final ItemFooterBinding footerInclude;
   public final ItemInfoBinding infoInclude;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * The body dereferences infoInclude, actionInclude and footerInclude, so each must be non-null
    * or construction throws.
    */
   public ItemHeaderBinding(Object component, View root, ItemTitleBinding titleInclude, ImageView iconView, ItemInfoBinding infoInclude, ItemActionBinding actionInclude, ItemFooterBinding footerInclude) {
      super(root, 4, component);
      this.titleInclude = titleInclude;
      this.iconView = iconView;
      this.infoInclude = infoInclude;
      this.actionInclude = actionInclude;
      this.footerInclude = footerInclude;
      this.titleText = infoInclude.titleText;
      TextView actionView = actionInclude.labelView;
      this.subtitleText = footerInclude.labelText;
   }
}
