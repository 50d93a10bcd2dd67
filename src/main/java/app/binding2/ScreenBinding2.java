/*
 * Binds a screen with one included header binding. A static block builds one layout tag by
 * remapping a character literal, then registers it with layout o07 at index 1 along with two extra
 * view ids. Each instance keeps dirtyFlags, where hv sets bit 1 and jY writes 2, and passes fR,
 * fg, jY and nN on to includedHeader.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ScreenBinding2 extends HeaderLayoutBinding {
   public static final kg_2.cD includedLayouts = new kg_2.cD(4);
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      char[] decoded = new char[51];
      // Each character code from 33 to 127 goes through DB.hW with 33, 4 and 94. A negative result
      // is raised by 94, then 33 is added back; other codes are copied unchanged.
      for (int index = 0; index < 51; index++) {
         int c = "i|xvegxcmrgpyhichmepskci|glerkicxsscqyglc5=49;5:946".charAt(index);
         // only printable characters are remapped, wrapped into the 33..126 range
         if (c <= 127 && c >= 33) {
            int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         decoded[index] = (char) c;
      }

      String[] layoutTags = {new String(decoded)};
      includedLayouts.u(0, new int[]{1}, new int[]{R.layout.o07}, layoutTags);
      viewIds = new SparseIntArray();
      // Indices 2 and 3 follow index 1, which the single included layout takes.
      viewIds.put(R.id.iiz, 2);
      viewIds.put(R.id.ikx, 3);
   }

   public ScreenBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView subtitleText, NoteTextBinding includedHeader, TextView headerText) {
      super(bindingComponent, root, rootLayout, subtitleText, includedHeader, headerText);
   }

   @Override
   public final boolean fR() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // Reached only when this binding's own flags are 0.
      if (this.includedHeader.fR()) {
         return true;
      }
      return false;
   }

   @Override
   public final void fg() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
      this.includedHeader.al();
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object observable) {
      boolean changed = false;
      // Only local field 0 with fieldId 0 sets bit 1; any other pair leaves the flags unchanged
      // and returns false.
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void jY() {
      synchronized (this) {
         // Overwrites any bit hv set, then resets the header binding before pw.
         this.dirtyFlags = 2L;
      }
      this.includedHeader.jY();
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      return true;
   }

   @Override
   public final void nN(LifecycleOwner owner) {
      super.nN(owner);
      this.includedHeader.nN(owner);
   }
}
