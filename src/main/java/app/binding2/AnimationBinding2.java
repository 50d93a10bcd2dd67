/*
 * Binds a layout whose one child is a LottieAnimationView. The constructor takes the view from
 * element 0 of kg's result, passes it to AnimationViewBinding, attaches this binding to the root
 * and calls jY. The only state is dirtyFlags: jY sets it to 1, fg clears it, and fR reports
 * whether it is nonzero.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class AnimationBinding2 extends AnimationViewBinding {
   /**
    * Starts at -1, so it is nonzero even before the constructor's jY call replaces it with 1.
    */
   public long dirtyFlags = -1L;

   public AnimationBinding2(View root, eI bindingComponent) {
      super(bindingComponent, root, (LottieAnimationView) kg_2.kg(bindingComponent, root, 1, null, null)[0]);
      this.animationView.setTag(null);
      root.setTag(R.id.fxh, this);
      this.jY();
   }

   @Override
   public final boolean fR() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void fg() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object observable) {
      return false;
   }

   @Override
   public final void jY() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      return true;
   }
}
