/*
 * Concrete SubtitleBaseBinding tracked only by dirtyFlags: jY writes 1 and then calls pw, fg
 * writes 0, and fR is true while the value is nonzero.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class CaptionTextBinding3 extends SubtitleBaseBinding {
   /**
    * Left at its default of 0 by the constructor, so fR reports false until the first jY.
    */
   public long dirtyFlags;

   public CaptionTextBinding3(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, textView);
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
