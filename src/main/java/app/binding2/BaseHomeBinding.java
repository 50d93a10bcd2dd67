/*
 * Abstract holder for the views of a large screen layout. The constructor takes 29 views and
 * included bindings and stores them in final fields. It then copies 25 more references out of
 * those included bindings, so callers can reach nested views directly without going through each
 * include. Because every field is final, all of these references are fixed once the constructor
 * returns. The 19 passed to the superclass matches the local field ids 0 through 18 that the
 * HomeBinding subclass switches on in hv.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class BaseHomeBinding extends androidx.databinding.kg_2 {

  /**
   * Blank final; it gets its value of 0 in the static block below rather than at this declaration.
   */
  public static final int NONE;

  /**
   * Included bindings such as this one are read in the constructor to fill the flattened view
   * fields further down. Passing null for toolbar, header, nav, content, cover, gradient, icon,
   * subtitle, tag, svga, badge or end therefore throws NullPointerException.
   */
  @NonNull
  public final CardBinding3 toolbarBinding;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final CardPanelBindingBase navBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MainScreenBinding6 contentBinding;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ListBaseBinding statusBinding;

  @NonNull
  public final ImageBaseBinding3 playerBinding;

  @NonNull
  public final SvgBaseBinding progressBinding;

  @NonNull
  public final SvgHostBinding listBinding;

  @NonNull
  public final SvgRootBinding controlsBinding;

  @NonNull
  public final TextHostBinding bannerBinding;

  @NonNull
  public final ToolbarBaseBinding titleBinding;

  @NonNull
  public final PhotoBaseBinding2 coverBinding;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final IconBaseBinding3 gradientBinding;

  @NonNull
  public final IconBinding iconBinding;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TitleTextBaseBinding subtitleBinding;

  @NonNull
  public final NoteTextBinding2 tagBinding;

  /**
   * Plain views like this one come straight from a constructor parameter and are not read from any
   * include.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final SvgaImageBinding svgaBinding;

  @NonNull
  public final View view12;

  @NonNull
  public final FooterBaseBinding badgeBinding;

  @NonNull
  public final AnchorBaseBinding endBinding;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  /**
   * The fields from here to view3 are not constructor parameters. Each one is copied from an
   * included binding in the constructor, so it refers to the same view object as that nested
   * binding's field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View view4;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Taken from contentBinding.rootLayout, so it is a different view from the outer rootLayout
   * field above.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View view5;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  static {
    NONE = 0;
  }

  /**
   * HomeBinding fills these parameters by casting slots of its bindings array in this exact order.
   * Swapping two parameters of the same type, such as layoutTop and layoutBottom, still compiles
   * but wires the wrong view.
   */
  public BaseHomeBinding(Object bindingComponent, View root,
      CardBinding3 toolbarBinding,
      HeaderBinding headerBinding,
      CardPanelBindingBase navBinding,
      ConstraintLayout rootLayout,
      MainScreenBinding6 contentBinding,
      ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom,
      ListBaseBinding statusBinding,
      ImageBaseBinding3 playerBinding,
      SvgBaseBinding progressBinding,
      SvgHostBinding listBinding,
      SvgRootBinding controlsBinding,
      TextHostBinding bannerBinding,
      ToolbarBaseBinding titleBinding,
      PhotoBaseBinding2 coverBinding, ImageView coverImage,
      IconBaseBinding3 gradientBinding,
      IconBinding iconBinding, ImageView iconImage,
      TitleTextBaseBinding subtitleBinding,
      NoteTextBinding2 tagBinding, View view10,
      SvgaImageBinding svgaBinding, View view12,
      FooterBaseBinding badgeBinding,
      AnchorBaseBinding endBinding, View view15,
      View view16, View view17) {
    // The superclass constructor must run first, and the 19 is passed through to it unchanged.
    super(root, 19, bindingComponent);
    this.toolbarBinding = toolbarBinding;
    this.headerBinding = headerBinding;
    this.navBinding = navBinding;
    this.rootLayout = rootLayout;
    this.contentBinding = contentBinding;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.statusBinding = statusBinding;
    this.playerBinding = playerBinding;
    this.progressBinding = progressBinding;
    this.listBinding = listBinding;
    this.controlsBinding = controlsBinding;
    this.bannerBinding = bannerBinding;
    this.titleBinding = titleBinding;
    this.coverBinding = coverBinding;
    this.coverImage = coverImage;
    this.gradientBinding = gradientBinding;
    this.iconBinding = iconBinding;
    this.iconImage = iconImage;
    this.subtitleBinding = subtitleBinding;
    this.tagBinding = tagBinding;
    this.view10 = view10;
    this.svgaBinding = svgaBinding;
    this.view12 = view12;
    this.badgeBinding = badgeBinding;
    this.endBinding = endBinding;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    // The derived fields are read only after every parameter has been stored, because each one
    // dereferences an include field assigned just above.
    this.cardView = this.toolbarBinding.cardView;
    this.cardView1 = this.headerBinding.cardView;
    this.cardView2 = this.navBinding.cardView;
    this.cardView3 = this.navBinding.cardContainer;
    this.constraintLayout2 = this.navBinding.rootLayout;
    this.imageView3 = this.navBinding.iconView;
    // These reach two levels deep, so navBinding's own statusBinding, tagBinding, nameBinding and
    // lineBinding must also be non-null.
    this.textView3 = this.navBinding.statusBinding.textView;
    this.textView4 = this.navBinding.tagBinding.textView;
    this.textView8 = this.navBinding.nameBinding.textView;
    this.view4 = this.navBinding.lineBinding.view;
    this.view7 = this.navBinding.view7;
    this.view8 = this.navBinding.view8;
    this.constraintLayout = this.contentBinding.rootLayout;
    this.imageView = this.contentBinding.imageBinding.imageView;
    this.textView5 = this.contentBinding.titleBinding.textView;
    this.textView6 = this.contentBinding.subtitleText;
    this.textView7 = this.contentBinding.tvPositive;
    this.view5 = this.contentBinding.dividerView;
    this.imageView4 = this.coverBinding.imageView;
    this.imageView5 = this.gradientBinding.iconView;
    this.imageView2 = this.iconBinding.imageView;
    this.textView1 = this.subtitleBinding.textView;
    this.textView2 = this.tagBinding.textView;
    // Reading svgaImage here requires svgaBinding to be non-null, just like the includes read for
    // the fields above.
    SVGAImageView svgaView = this.svgaBinding.svgaImage;
    this.view2 = this.badgeBinding.rootView;
    this.view3 = this.endBinding.anchorView;
  }
}
