/*
 * Abstract item row binding keeping the ConstraintLayout as root and a nested BadgeBinding3; it
 * registers one local field, and of its view arguments keeps only the layout and the badge.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public abstract class ItemRowBinding4 extends kg_2 {
   public final BadgeBinding3 badge;
   public final ConstraintLayout root;

   public ItemRowBinding4(Object bindingComponent, View rootView, ConstraintLayout layout, ImageView image, BadgeBinding3 badge, MarqueeTextView marquee) {
      super(rootView, 1, bindingComponent);
      this.root = layout;
      this.badge = badge;
   }
}
