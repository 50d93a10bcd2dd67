/*
 * Concrete item row binding that nests a badge binding: dirty checks fall through to the badge,
 * and invalidation and lifecycle owner changes are passed on to it after being applied here.
 * Static setup fills INCLUDES slot 0 and maps two view ids.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public final class ItemRowBindingImpl extends ItemRowBinding4 {
   public static final kg_2.cD INCLUDES = new kg_2.cD(4);
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags;

   static {
      // Decodes each printable character of the string below
      char[] chars = new char[41];
      for(int i = 0; i < 41; i++) {
         int c = "i|xvegxcmrgpyhicmxiqctevx}c{eppc:996577::".charAt(i);
         // Codes 33 to 127 are transformed; any other character is copied unchanged.
         if(c <= 127 && c >= 33) {
            int shifted = DB.hW(c, 33, 4, 94);
            if(shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char)c;
      }
      String[] decoded = {new String(chars)};
      INCLUDES.u(0, new int[]{1}, new int[]{R.layout.jx0}, decoded);
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.lg9, 2);
      VIEW_IDS.put(R.id.iz2, 3);
   }

   public ItemRowBindingImpl(Object bindingComponent, View rootView, ConstraintLayout layout, ImageView image, BadgeBinding3 badge, MarqueeTextView marquee) {
      super(bindingComponent, rootView, layout, image, badge, marquee);
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.badge.fR()?true:false;
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      this.badge.al();
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object sender) {
      boolean changed = false;
      if(localFieldId == 0) {
         BadgeBinding3 changedBadge = (BadgeBinding3)sender;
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

      this.badge.jY();
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      return true;
   }

   @Override
   public final void nN(LifecycleOwner owner) {
      super.nN(owner);
      this.badge.nN(owner);
   }
}
