/*
 * Abstract holder for a list item layout that mixes plain text views with four included bindings.
 * It copies one image view and two text views out of those includes so callers can use them
 * directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ListItemBinding extends androidx.databinding.kg_2 {
   public static final int NO_ID = 0;
   public final ImageView artworkImage;
   public final TextLabelBinding3 detailInclude;
   public final ConstraintLayout layoutRoot;
   public final TextView primaryText;
   public final ExtraTextBaseBinding artworkInclude;
   public final ImageViewBinding3 playerInclude;
   public final TextView secondaryText;
   public final TextViewBinding3 titleInclude;
   public final TextView tertiaryText;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * The body dereferences playerInclude, titleInclude, detailInclude and artworkInclude, so all
    * four must be non-null or construction throws. The layout and plain TextView arguments are
    * stored as passed.
    */
   public ListItemBinding(Object component, View root, ConstraintLayout layoutRoot, ImageViewBinding3 playerInclude, TextViewBinding3 titleInclude, TextView primaryText, TextView secondaryText, TextLabelBinding3 detailInclude, TextView tertiaryText, ExtraTextBaseBinding artworkInclude) {
      super(root, 4, component);
      this.layoutRoot = layoutRoot;
      this.playerInclude = playerInclude;
      this.titleInclude = titleInclude;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.detailInclude = detailInclude;
      this.tertiaryText = tertiaryText;
      this.artworkInclude = artworkInclude;
      this.artworkImage = playerInclude.imageView;
      this.titleText = titleInclude.textView;
      this.subtitleText = detailInclude.textView;
      TextView artworkText = artworkInclude.textView;
   }
}
