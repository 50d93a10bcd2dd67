/*
 * Drawable callback that, when playback finishes, reports the card's user to the owning
 * UserCardAdapter's onAction along with a fixed action string. It acts only if the svgaView tag is
 * Boolean.TRUE, which SvgaBindingCallback sets after both a load and an error. The other three
 * callbacks do nothing.
 */
package app.feed;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.binding2.AbstractLayoutBinding;

import app.download7.DrawableCallback;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MatchCardCallback implements DrawableCallback {
   public final AbstractLayoutBinding binding;
   public final UserCardAdapter owner;

   @Override
   public final void onFinished() {
      AbstractLayoutBinding binding = this.binding;
      // The tag must already be a Boolean when onFinished runs; a null tag throws on unboxing
      // rather than being skipped.
      if ((Boolean) binding.svgaView.getTag()) {
         Function2<String, UserInfo, Unit> action = owner.onAction;
         char[] cs = new char[6];
         for (int i = 0; i < 6; i++) {
            // The action name is rebuilt from a fixed string with the DB.hW remapping, and the
            // user is the UserInfo stored on rootLayout.
            int charAt = "jspps{".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
               int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
               if (shifted < 0) {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
         }
         action.invoke(new String(cs), (UserInfo) binding.rootLayout.getTag());
      }

   }

   @Override
   public final void onStarted() {
   }

   @Override
   public final void onStopped() {
   }

   @Override
   public final void onPause() {
   }

   public MatchCardCallback(AbstractLayoutBinding binding, UserCardAdapter owner) {
      this.binding = binding;
      this.owner = owner;
   }
}
