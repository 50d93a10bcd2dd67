/*
 * Concrete ThumbnailImageBinding2 tracked only by dirtyFlags: jY sets it to 1 before calling pw,
 * fg clears it, and fR is true while it is nonzero.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ThumbnailPreviewBinding extends ThumbnailImageBinding2 {
   /**
    * Stays at its default of 0 after construction, so fR reports false until the first jY.
    */
   public long dirtyFlags;

   public ThumbnailPreviewBinding(Object bindingComponent, View root, ImageView imageView) {
      super(bindingComponent, root, imageView);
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
