/*
 * Binds a ConstraintLayout holding a TextView, an ImageView and a nested FragmentContainerBinding:
 * fR checks pendingFlags and then the child, fg clears them and calls al on the child, and jY and
 * nN also reach the child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ToolbarLayoutBinding extends ToolbarBinding6 {
   /**
    * Sized 4, the same count the public constructor passes to kg_2.kg with this table and
    * sViewsWithIds.
    */
   public static final kg_2.cD sIncludes = new kg_2.cD(4);
   public static final SparseIntArray sViewsWithIds;
   public long pendingFlags;

   static {
      char[] chars = new char[39];

      // rotates each printable ASCII character within the printable range
      for(int index = 0; index < 39; ++index) {
         int current = "i|xvegxcmrgpyhicegxmzmx}cxewoc=5;488=8;".charAt(index);
         if (current <= 127 && current >= 33) {
            // DB.hW gets the code, 33, 4 and 94; a negative result is raised by 94 before the +33
            // offset, and codes outside 33..127 stay unchanged.
            int shifted = DB.hW(current, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }

            current = shifted + 33;
         }

         chars[index] = (char)current;
      }

      String[] decoded = new String[]{new String(chars)};
      // The 1 matches index 1 of the views array, which the private constructor casts to
      // FragmentContainerBinding.
      sIncludes.u(0, new int[]{1}, new int[]{R.layout.otm}, decoded);
      sViewsWithIds = new SparseIntArray();
      // R.id.ii2 is paired with 2 and R.id.idw with 3, the indices the constructor casts to the
      // ImageView and the TextView.
      sViewsWithIds.put(R.id.ii2, 2);
      sViewsWithIds.put(R.id.idw, 3);
   }

   public ToolbarLayoutBinding(View root, eI component) {
      this(component, root, kg_2.kg(component, root, 4, sIncludes, sViewsWithIds));
   }

   private ToolbarLayoutBinding(eI component, View root, Object[] views) {
      // The parent's parameter order is text, include, icon, so the array is read as views[3],
      // views[1], views[2].
      super(component, root, (TextView)views[3], (FragmentContainerBinding)views[1], (ImageView)views[2]);
      this.pendingFlags = -1L;
      ((ConstraintLayout)views[0]).setTag(null);
      if (this.includedBinding != null) {
         this.includedBinding.sK = this;
      }

      root.setTag(R.id.fxh, this);
      this.jY();
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if (this.pendingFlags != 0L) {
            return true;
         }
      }

      return this.includedBinding.fR();
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.pendingFlags = 0L;
      }

      this.includedBinding.al();
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object object) {
      if (localFieldId != 0) {
         return false;
      } else {
         // the cast checks the type of the observed binding
         FragmentContainerBinding container = (FragmentContainerBinding)object;
         // Only localFieldId 0 with fieldId 0 sets bit 1, so pendingFlags of 2 after construction
         // become 3; any other pair returns false.
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 1L;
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
         this.pendingFlags = 2L;
      }

      this.includedBinding.jY();
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object variable) {
      return true;
   }

   @Override
   public final void nN(LifecycleOwner owner) {
      super.nN(owner);
      this.includedBinding.nN(owner);
   }
}
