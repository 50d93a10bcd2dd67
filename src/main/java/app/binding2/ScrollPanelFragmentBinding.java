/*
 * Binds a ScrollView whose content is a nested ScrollPanelContentBinding, so dirty state spans two
 * levels: fR checks mDirtyFlags and then the child, fg clears them and calls al on the child, and
 * jY and nN also reach the child.
 */
package app.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ScrollPanelFragmentBinding extends ScrollPanelBinding {
   /**
    * Built with 2, the same count the public constructor hands to kg_2.kg along with this table.
    */
   public static final kg_2.cD sIncludes = new kg_2.cD(2);
   public long mDirtyFlags;

   static {
      char[] chars = new char[52];

      // rotates each printable ASCII character within the printable range
      for(int index = 0; index < 52; ++index) {
         int current = "i|xvegxcmrgpyhicegxmzmx}cmrxiviwxmrkcmrjsc597555=;66".charAt(index);
         if (current <= 127 && current >= 33) {
            current -= 37;
            int shifted = current % 94;
            // Java's % keeps the dividend's sign, so adding 94 turns a negative remainder into
            // 0..93, and the +33 below keeps results within 33..126.
            if (shifted < 0) {
               shifted += 94;
            }

            current = shifted + 33;
         }

         chars[index] = (char)current;
      }

      String[] decoded = new String[]{new String(chars)};
      // The 1 matches index 1 of the views array, which the private constructor casts to
      // ScrollPanelContentBinding.
      sIncludes.u(0, new int[]{1}, new int[]{R.layout.on5}, decoded);
   }

   public ScrollPanelFragmentBinding(View root, eI component) {
      this(component, root, kg_2.kg(component, root, 2, sIncludes, null));
   }

   private ScrollPanelFragmentBinding(eI component, View root, Object[] views) {
      super(component, root, (ScrollPanelContentBinding)views[1]);
      this.mDirtyFlags = -1L;
      if (this.contentBinding != null) {
         this.contentBinding.sK = this;
      }

      ((ScrollView)views[0]).setTag(null);
      root.setTag(R.id.fxh, this);
      this.jY();
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.contentBinding.fR();
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      this.contentBinding.al();
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object object) {
      if (localFieldId != 0) {
         return false;
      } else {
         // the cast checks the type of the observed binding
         ScrollPanelContentBinding content = (ScrollPanelContentBinding)object;
         // Only localFieldId 0 with fieldId 0 marks anything: flags of 2 become 3 and true is
         // returned; every other pair returns false.
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void jY() {
      synchronized(this) {
         // Assigned outright rather than OR-ed, so a pending bit 1 from hv is dropped before the
         // child is reset.
         this.mDirtyFlags = 2L;
      }

      this.contentBinding.jY();
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object variable) {
      return true;
   }

   @Override
   public final void nN(LifecycleOwner owner) {
      super.nN(owner);
      this.contentBinding.nN(owner);
   }
}
