/*
 * Tracks pending changes in one dirtyFlags mask, guarded by synchronizing on this, and passes fR,
 * fg, jY and nN on to five includes in the order footer action, menu, seek bar, spinner, top bar.
 * hv sets bits 1 to 16 for include fields 0–4, jY resets the mask to 32 and fg clears it. Static
 * tables describe an 11-slot layout, with included layouts in slots 2–6 and views found by id in
 * slots 7–10.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class PlayerControlsBindingImpl extends PlayerControlsBinding {
   public static final androidx.databinding.kg_2.cD INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit mask of pending changes in the included bindings
   public long dirtyFlags;

   static {
      // These four strings line up by position with slots 2, 3, 5 and 6 and their layout ids; slot
      // 4 is registered separately with its own single string.
      String[] includeStrings = new String[]{
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvigimzicjviicgevhc57=:<:445="),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvigimzicjviicgevhc;7696=585"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvigimzicjviicgevhc56;554;94="),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvigimzicjviicgevhc647;:95<5")
      };
      INCLUDES = new androidx.databinding.kg_2.cD(11);
      INCLUDES.u(0, new int[]{2, 3, 5, 6}, new int[]{R.layout.j4r, R.layout.j4s, R.layout.j4u, R.layout.j4x}, includeStrings);
      includeStrings = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvigimzicjviicgevhc545;:57;<=")};
      INCLUDES.u(1, new int[]{4}, new int[]{R.layout.j4o}, includeStrings);
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.lhr, 7);
      VIEW_IDS.put(R.id.fiy, 8);
      VIEW_IDS.put(R.id.lt7, 9);
      VIEW_IDS.put(R.id.i1k, 10);
   }

   /**
    * Takes views that are already built and only forwards them to the superclass. It sets no sK
    * fields and no view tag, and it does not call jY, so dirtyFlags starts at 0 and fR reflects
    * only the includes until some bit is set.
    */
   public PlayerControlsBindingImpl(Object component, View root, View headerView, BaseLayoutBinding seekBarInclude, ConstraintLayout rootLayout, ImageAbstractBinding spinnerInclude, LinearLayout actionRow, View divider, PlaceholderBinding topBarInclude, DtTextBase2 menuInclude, DtTextAbstractBinding footerActionInclude) {
      super(component, root, headerView, seekBarInclude, rootLayout, spinnerInclude, actionRow, divider, topBarInclude, menuInclude, footerActionInclude);
   }

   /**
    * Only propertyId 0 sets bit 1 and returns true. onChangeTrack, onChangeProgress and
    * onChangeVolume follow the same rule with bits 2, 4 and 8.
    */
   public final boolean canChangePlayState(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeProgress(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeTrack(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeVolume(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void fg() {
      // The mask is cleared before the include calls, so bits set while they run are kept.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      this.footerActionInclude.al();
      this.menuInclude.al();
      this.seekBarInclude.al();
      this.spinnerInclude.al();
      this.topBarInclude.al();
   }

   @Override
   public final boolean fR() {
      // Any own bit returns true at once; otherwise the includes are asked in order until one
      // returns true.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.footerActionInclude.fR()
         || this.menuInclude.fR()
         || this.seekBarInclude.fR()
         || this.spinnerInclude.fR()
         || this.topBarInclude.fR();
   }

   @Override
   public final void jY() {
      synchronized(this) {
         // The assignment drops earlier bits; for example, 17 becomes exactly 32.
         this.dirtyFlags = 32L;
      }

      this.footerActionInclude.jY();
      this.menuInclude.jY();
      this.seekBarInclude.jY();
      this.spinnerInclude.jY();
      this.topBarInclude.jY();
      this.pw();
   }

   @Override
   public final boolean hv(int fieldId, int propertyId, Object object) {
      boolean handled = false;
      // Field 0 maps to bit 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16. For example, hv(4, 0, x) sets
      // 16 and returns true, while hv(4, 1, x) returns false.
      switch (fieldId) {
         case 0:
            // An object of another type throws ClassCastException before any bit changes.
            ImageAbstractBinding spinner = (ImageAbstractBinding)object;
            return this.canChangePlayState(propertyId);
         case 1:
            DtTextBase2 menu = (DtTextBase2)object;
            return this.onChangeTrack(propertyId);
         case 2:
            DtTextAbstractBinding footerAction = (DtTextAbstractBinding)object;
            return this.onChangeProgress(propertyId);
         case 3:
            PlaceholderBinding topBar = (PlaceholderBinding)object;
            return this.onChangeVolume(propertyId);
         case 4:
            BaseLayoutBinding seekBar = (BaseLayoutBinding)object;
            if (propertyId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 16L;
               }
               return true;
            }

            return handled;
         default:
            return false;
      }
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      // Returns true for every variableId and value.
      return true;
   }

   @Override
   public final void nN(androidx.lifecycle.LifecycleOwner owner) {
      // The owner goes to the base class first, then to the includes in fg's order.
      super.nN(owner);
      this.footerActionInclude.nN(owner);
      this.menuInclude.nN(owner);
      this.seekBarInclude.nN(owner);
      this.spinnerInclude.nN(owner);
      this.topBarInclude.nN(owner);
   }
}
