/*
 * Abstract holder for a player controls layout with five included bindings and several plain
 * views. It pulls a placeholder view and two DtTextView fields out of the includes so they can be
 * used without going through the include.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class PlayerControlsBinding extends androidx.databinding.kg_2 {
   public static final int NO_ID = 0;
   public final DtTextBase2 menuInclude;
   public final ImageAbstractBinding spinnerInclude;
   public final View headerView;
   public final View topBarView;
   public final View divider;
   public final DtTextView titleText;
   public final BaseLayoutBinding seekBarInclude;
   public final DtTextAbstractBinding footerActionInclude;
   public final ConstraintLayout rootLayout;
   public final DtTextView subtitleText;
   public final LinearLayout actionRow;
   public final PlaceholderBinding topBarInclude;

   /**
    * The body dereferences spinnerInclude, topBarInclude, menuInclude and footerActionInclude, so
    * each must be non-null; seekBarInclude is only stored.
    */
   public PlayerControlsBinding(Object component, View root, View headerView, BaseLayoutBinding seekBarInclude, ConstraintLayout rootLayout, ImageAbstractBinding spinnerInclude, LinearLayout actionRow, View divider, PlaceholderBinding topBarInclude, DtTextBase2 menuInclude, DtTextAbstractBinding footerActionInclude) {
      super(root, 5, component);
      this.headerView = headerView;
      this.seekBarInclude = seekBarInclude;
      this.rootLayout = rootLayout;
      this.spinnerInclude = spinnerInclude;
      this.actionRow = actionRow;
      this.divider = divider;
      this.topBarInclude = topBarInclude;
      this.menuInclude = menuInclude;
      this.footerActionInclude = footerActionInclude;
      ImageView spinnerImage = spinnerInclude.imageView;
      // topBarView is not a constructor argument; it is always the top-bar include's
      // placeholderView.
      this.topBarView = topBarInclude.placeholderView;
      this.titleText = menuInclude.richTextView;
      this.subtitleText = footerActionInclude.richTextView;
   }
}
