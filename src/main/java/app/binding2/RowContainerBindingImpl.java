/*
 * Concrete container binding that nests the content binding: dirty checks, invalidation and
 * lifecycle owner changes reach the content after being handled here, and static setup fills
 * INCLUDES slot 0 from a decoded string.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class RowContainerBindingImpl extends RowContainerBinding {
   public static final kg_2.cD INCLUDES = new kg_2.cD(2);
   public long dirtyFlags;

   static {
      // Decodes each printable character of the string below
      char[] chars = new char[44];
      for(int i = 0; i < 44; i++) {
         int c = "i|xvegxcmrgpyhicpe}syxcte}cviwypxc64<46=;9<5".charAt(i);
         if(c <= 127 && c >= 33) {
            // Each code from 33 to 127 is shifted down 37 and wrapped into 33 to 126; for example
            // 37 gives 0, then 33.
            c -= 37;
            int shifted = c % 94;
            // Java's remainder keeps the sign of the left operand, so 33 gives -4 here, lifted to
            // 90, then 123.
            if(shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char)c;
      }
      String[] decoded = {new String(chars)};
      INCLUDES.u(0, new int[]{1}, new int[]{R.layout.p23}, decoded);
   }

   public RowContainerBindingImpl(Object bindingComponent, View rootView, ItemBinding2 content, LinearLayout container) {
      super(bindingComponent, rootView, content, container);
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.content.fR()?true:false;
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      this.content.al();
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object sender) {
      boolean changed = false;
      if(localFieldId == 0) {
         ItemBinding2 changedContent = (ItemBinding2)sender;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            changed = true;
         }

         return changed;
      } else {
         return false;
      }
   }

   @Override
   public final void jY() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.content.jY();
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      return true;
   }

   @Override
   public final void nN(LifecycleOwner owner) {
      super.nN(owner);
      this.content.nN(owner);
   }
}
