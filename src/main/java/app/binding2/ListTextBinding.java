/*
 * Binds a layout with one TextView child. The constructor finds the child as element 0 of kg's
 * result, clears its tag, attaches this binding to the root and calls jY. The only state is
 * dirtyFlags, which jY sets to 1 and fg clears.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ListTextBinding extends ListContentBase {
   /**
    * Holds -1 until the constructor's jY sets it to 1.
    */
   public long dirtyFlags = -1L;

   public ListTextBinding(View root, eI bindingComponent) {
      super(root, 0, bindingComponent);
      // The TextView at index 0 is cast only to clear its tag; no field keeps a reference to it.
      Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
      ((TextView) bindings[0]).setTag(null);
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
