/*
 * Concrete image binding without variables; jY sets its dirty flags to 1, fR reports them and fg
 * clears them, all under the instance lock.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageBindingImpl2 extends ImageBinding9 {
   public long dirtyFlags;

   public ImageBindingImpl2(Object bindingComponent, View rootView, ImageView icon) {
      super(bindingComponent, rootView, icon);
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
