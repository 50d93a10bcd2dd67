/*
 * An abstract base declaring the views of a relationship effect layout: five include bindings,
 * five directly passed views, and four shortcuts read from inside four of the includes, one of
 * them an SVGA player view. LiveRoomEffectBinding fills it from its mapped slot array. bind()
 * passes a root view and a layout resource to ViewDataBinding and casts the result.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveSvgBaseBinding extends ViewDataBinding {
  public LiveSvgBaseBinding(Object _bindingComponent, View _root,
      RelationSvgaBinding layoutBase, PlainBinding layoutFootInMl,
      RelationHeadBinding layoutHeadKerInMl, ImageView ivSendKer,
      ImageView ivRelationTarget, TextView tvGiftDes,
      RelationNameBinding layoutRelationName, RelationHintBinding fourOfOverlayUnwantedHintingCompletion,
      TextView ivForkHang, TextView ivGiftsForRelationshipByTgt) {
    super(_root, 5, _bindingComponent);
    this.layoutBase = layoutBase;
    this.layoutFootInMl = layoutFootInMl;
    this.layoutHeadKerInMl = layoutHeadKerInMl;
    this.ivSendKer = ivSendKer;
    this.ivRelationTarget = ivRelationTarget;
    this.tvGiftDes = tvGiftDes;
    this.layoutRelationName = layoutRelationName;
    this.fourOfOverlayUnwantedHintingCompletion = fourOfOverlayUnwantedHintingCompletion;
    this.ivForkHang = ivForkHang;
    this.ivGiftsForRelationshipByTgt = ivGiftsForRelationshipByTgt;
    // layoutFootInMl gets no shortcut, but the other four includes are dereferenced here and must
    // be non-null.
    this.svgaRelationship = layoutBase.svgaView;
    this.ivRelationshipHead = layoutHeadKerInMl.ivImage;
    this.tvRelationName = layoutRelationName.tvText;
    // tvRelationShipShould is the text inside fourOfOverlayUnwantedHintingCompletion, whose type
    // is RelationHintBinding.
    this.tvRelationShipShould = fourOfOverlayUnwantedHintingCompletion.tvText;
  }
  public final RelationSvgaBinding layoutBase;
  public final PlainBinding layoutFootInMl;
  public final RelationHeadBinding layoutHeadKerInMl;
  public final ImageView ivSendKer;
  public final ImageView ivRelationTarget;
  public final TextView tvGiftDes;
  public final RelationNameBinding layoutRelationName;
  public final RelationHintBinding fourOfOverlayUnwantedHintingCompletion;
  /**
   * Both of these fields are TextView despite the iv prefix.
   */
  public final TextView ivForkHang;
  public final TextView ivGiftsForRelationshipByTgt;
  public final SVGAImageView svgaRelationship;
  public final ImageView ivRelationshipHead;
  public final TextView tvRelationName;
  public final TextView tvRelationShipShould;
  public static final int LAYOUT_ID = 0;

    /** Binds an inflated root of this binding's layout. */
    public static LiveSvgBaseBinding bind(android.view.View view) {
        // The result is cast to this type, so a view tied to a different binding class throws
        // ClassCastException.
        return (LiveSvgBaseBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.live_svg_base, null);
    }
}
