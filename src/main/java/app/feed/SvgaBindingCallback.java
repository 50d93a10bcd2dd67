/*
 * Callback for a card's animation that shows the entity in binding.svgaView with a loop count of
 * 1. In both the success path and the error path, it sets the view's tag to Boolean.TRUE, which is
 * the flag that MatchCardCallback.onFinished checks.
 */
package app.feed;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.binding2.AbstractLayoutBinding;

import app.download7.SvgaDrawable;

public final class SvgaBindingCallback extends com.opensource.svgaplayer.g {
   public final AbstractLayoutBinding binding;

   @Override
   public final void onError() {
      // The error path marks the view the same way as success, so onFinished can still report the
      // user.
      binding.svgaView.setTag(Boolean.TRUE);
   }

   @Override
   public final void u(SVGAVideoEntity entity) {
      SvgaDrawable drawable = new SvgaDrawable(entity);
      AbstractLayoutBinding binding = this.binding;
      // The loop count is set before the drawable and before cN is called.
      binding.svgaView.setLoops(1);
      binding.svgaView.setImageDrawable(drawable);
      binding.svgaView.cN();
      binding.svgaView.setTag(Boolean.TRUE);
   }

   public SvgaBindingCallback(AbstractLayoutBinding binding, SVGAImageView view) {
      super(view);
      this.binding = binding;
   }
}
