/*
 * Binds a layout with one child View. The constructor takes element 0 of kg's result, keeps it in
 * contentView, clears that view's tag, attaches this binding to the root under R.id.fxh and calls
 * jY. fR, fg and jY only read, clear or set dirtyFlags.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ContentViewBinding extends ContentBindingBase2 {
   public final View contentView;
   /**
    * Is -1 before the constructor body runs; jY then replaces it with 1, so the value is nonzero
    * until fg clears it.
    */
   public long dirtyFlags = -1L;

   public ContentViewBinding(View root, eI bindingComponent) {
      super(root, 0, bindingComponent);
      Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
      this.contentView = (View) bindings[0];
      this.contentView.setTag(null);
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
