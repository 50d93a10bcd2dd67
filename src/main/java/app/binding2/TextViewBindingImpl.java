/*
 * Binding that extends BaseItemBinding3 around one mapped TextView; lacking variables, it clears
 * that view's tag, tags the root view under R.id.fxh with itself and ends construction dirty.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class TextViewBindingImpl extends BaseItemBinding3 {
   /**
    * The -1 start value, all bits set, never survives construction because jY sets it to 1.
    */
   public long dirtyFlags = -1L;

   public TextViewBindingImpl(View rootView, eI bindingComponent) {
      // Delegates to the private constructor with the array kg_2.kg returns for one view.
      this(rootView, bindingComponent, kg_2.kg(bindingComponent, rootView, 1, null, null));
   }

   // Takes the views mapped from rootView, which are looked up before the superclass is built
   private TextViewBindingImpl(View rootView, eI bindingComponent, Object[] views) {
      super(rootView, 0, bindingComponent);
      ((TextView)views[0]).setTag(null);
      rootView.setTag(R.id.fxh, this);
      this.jY();
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object sender) {
      return false;
   }

   @Override
   public final void jY() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      return true;
   }
}
