/*
 * Binds a layout with one ImageView child. The constructor takes it as element 0 of kg's result,
 * passes it up as imageView, clears its tag, attaches this binding to the root under R.id.fxh and
 * calls jY. dirtyFlags is the only state, read by fR and cleared by fg.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class PhotoBinding extends PhotoImageBinding {
   /**
    * Holds -1 until the constructor's jY replaces it with 1.
    */
   public long dirtyFlags = -1L;

   public PhotoBinding(View root, eI bindingComponent) {
      super(bindingComponent, root, (ImageView) kg_2.kg(bindingComponent, root, 1, null, null)[0]);
      this.imageView.setTag(null);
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
