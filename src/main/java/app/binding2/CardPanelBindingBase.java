/*
 * Abstract holder for a card panel: two CardViews, a ConstraintLayout, an ImageView, two plain
 * Views and seven nested binding objects. Each is stored once in a public final field by the
 * constructor. The 7 given to kg_2 equals the number of nested binding parameters, while the
 * single-view bases in this package pass 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardPanelBindingBase extends androidx.databinding.kg_2 {
  public CardPanelBindingBase(Object _bindingComponent, View _root, CardView cardView, CardView cardContainer, ConstraintLayout rootLayout, ImageHostBinding headerBinding, ImageRootBinding bodyBinding, FooterBinding9 footerBinding, ImageView iconView, TextBaseBinding3 actionBinding, CaptionBaseBinding2 infoBinding, DetailBinding3 detailBinding, ExtraBinding extraBinding, View dividerView, View spacerView) {
    // The constructor copies each argument straight into its field, in parameter order, without
    // checking for null.
    super(_root, 7, _bindingComponent);
    this.cardView = cardView;
    this.cardContainer = cardContainer;
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.bodyBinding = bodyBinding;
    this.footerBinding = footerBinding;
    this.iconView = iconView;
    this.actionBinding = actionBinding;
    this.infoBinding = infoBinding;
    this.detailBinding = detailBinding;
    this.extraBinding = extraBinding;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
  }

  public final CardView cardView;

  public final CardView cardContainer;

  public final ConstraintLayout rootLayout;

  /**
   * The seven binding fields hold the nested binding objects, and the remaining fields hold plain
   * views.
   */
  public final ImageHostBinding headerBinding;

  public final ImageRootBinding bodyBinding;

  public final FooterBinding9 footerBinding;

  public final ImageView iconView;

  public final TextBaseBinding3 actionBinding;

  public final CaptionBaseBinding2 infoBinding;

  public final DetailBinding3 detailBinding;

  public final ExtraBinding extraBinding;

  public final View dividerView;

  public final View spacerView;

}
