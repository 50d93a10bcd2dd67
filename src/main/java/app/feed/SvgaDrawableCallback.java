/*
 * Callback that, when u receives an SVGAVideoEntity, wraps it in an SvgaDrawable, sets that
 * drawable on the given SVGAImageView and then calls cN. onError leaves the view unchanged.
 */
package app.feed;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.download7.SvgaDrawable;

public final class SvgaDrawableCallback extends com.opensource.svgaplayer.g {
   public final SVGAImageView view;

   // Parse failures are ignored.
   @Override
   public final void onError() {
   }

   public SvgaDrawableCallback(SVGAImageView view) {
      super(view);
      this.view = view;
   }

   @Override
   public final void u(SVGAVideoEntity entity) {
      SvgaDrawable drawable = new SvgaDrawable(entity);
      SVGAImageView view = this.view;
      view.setImageDrawable(drawable);
      view.cN();
   }
}
