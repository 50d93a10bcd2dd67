/*
 * Concrete TextView binding over SubtitleTextBinding keeping one dirty bit in mDirtyFlags, set by
 * jY before it calls pw, cleared by fg and reported by fR; hv always returns false.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class SubtitleTextItemBinding extends SubtitleTextBinding {
   public long mDirtyFlags;

   public SubtitleTextItemBinding(Object bindingComponent, View root, TextView textView) {
      // mDirtyFlags stays at the default 0 here, so fR returns false until jY is first called.
      super(bindingComponent, root, textView);
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void jY() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object variable) {
      return true;
   }
}
