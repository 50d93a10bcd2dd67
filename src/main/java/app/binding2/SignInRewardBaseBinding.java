/*
 * Abstract holder for a sign-in reward layout with two included bindings, a header and a footer,
 * plus a LinearLayout and two TextViews passed in directly. The constructor also lifts nested
 * views out of the included bindings into flat fields: valueView and captionView come from the
 * header's item binding, iconView from the header, and badgeView from the footer.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SignInRewardBaseBinding extends androidx.databinding.kg_2 {
  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView badgeView;

  public final ConstraintLayout rootLayout;

  public final TextView valueView;

  public final TextView captionView;

  public final ConstraintHolderBinding includedHeader;

  public final TitleTextBinding8 includedFooter;

  public SignInRewardBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      ConstraintHolderBinding includedHeader, LinearLayout contentLayout, TextView titleView,
      TitleTextBinding8 includedFooter, TextView subtitleView) {
    // The 2 matches the two included bindings, includedHeader and includedFooter.
    super(_root, 2, _bindingComponent);
    this.rootLayout = rootLayout;
    this.includedHeader = includedHeader;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.includedFooter = includedFooter;
    this.subtitleView = subtitleView;
    // Dereferences both includes and the header's item, so none of them may be null.
    ConstraintLayout headerLayout = includedHeader.rootLayout;
    TextHolderBinding2 item = includedHeader.item;
    this.valueView = item.textView;
    this.captionView = item.subBinding.textView;
    this.iconView = includedHeader.imageView;
    this.badgeView = includedFooter.textView;
  }
}
