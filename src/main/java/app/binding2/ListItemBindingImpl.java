/*
 * Binds a list item from 11 slots: slots 0–2 are layouts whose tags are cleared, 3–6 are included
 * layouts registered in three groups, and 7–10 are views found by id. A synchronized dirtyFlags
 * mask collects pending changes: hv sets bits 1, 2, 4 and 8 for include fields 0–3, jY resets it
 * to 16 and fg clears it. fR, fg, jY and nN visit the includes in the order player, artwork,
 * detail, title.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ListItemBindingImpl extends ListItemBinding {
   public static final androidx.databinding.kg_2.cD INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit mask of pending changes; -1 marks everything as dirty
   public long dirtyFlags = -1L;

   static {
      // Includes are registered in three u calls. In each call the slot, layout and string arrays
      // must have equal length; for example, the second call pairs slots 3 and 4 with j73 and j74.
      String[] includeStrings = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcte}cwizirckymhic57:6864844")};
      INCLUDES = new androidx.databinding.kg_2.cD(11);
      INCLUDES.u(0, new int[]{6}, new int[]{R.layout.j77}, includeStrings);
      includeStrings = new String[]{
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcte}cwizirckymhic579:979984"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcte}cwizirckymhic57==48<4<<")
      };
      INCLUDES.u(1, new int[]{3, 4}, new int[]{R.layout.j73, R.layout.j74}, includeStrings);
      includeStrings = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcte}cwizirckymhic56=<457545")};
      INCLUDES.u(2, new int[]{5}, new int[]{R.layout.j76}, includeStrings);
      // VIEW_IDS fills slots 7–10, which the constructor reads as one ImageView and three
      // TextViews.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.leo, 7);
      VIEW_IDS.put(R.id.iqy, 8);
      VIEW_IDS.put(R.id.iro, 9);
      VIEW_IDS.put(R.id.is7, 10);
   }

   public ListItemBindingImpl(View view, androidx.databinding.eI component) {
      // The count 11 must equal the cD size and cover every slot index the private constructor
      // reads.
      this(view, component, androidx.databinding.kg_2.kg(component, view, 11, INCLUDES, VIEW_IDS));
   }

   private ListItemBindingImpl(View view, androidx.databinding.eI component, Object[] views) {
      // Slot 1 is layoutRoot, 3 playerInclude, 4 artworkInclude, 5 detailInclude and 6
      // titleInclude, while slots 8–10 become primaryText, secondaryText and tertiaryText.
      super(component, view, (ConstraintLayout)views[1], (ImageViewBinding3)views[3], (TextViewBinding3)views[6], (TextView)views[8], (TextView)views[9], (TextLabelBinding3)views[5], (TextView)views[10], (ExtraTextBaseBinding)views[4]);
      ConstraintLayout layout = (ConstraintLayout)views[1];
      ImageViewBinding3 player = (ImageViewBinding3)views[3];
      ImageView image = (ImageView)views[7];
      layout.setTag(null);
      // Each non-null include gets sK set to this binding, and the same step follows for title,
      // detail and artwork.
      androidx.databinding.kg_2 playerBinding = this.playerInclude;
      if (playerBinding != null) {
         playerBinding.sK = this;
      }
      ((ConstraintLayout)views[0]).setTag(null);
      ((LinearLayout)views[2]).setTag(null);
      androidx.databinding.kg_2 titleBinding = this.titleInclude;
      if (titleBinding != null) {
         titleBinding.sK = this;
      }
      androidx.databinding.kg_2 detailBinding = this.detailInclude;
      if (detailBinding != null) {
         detailBinding.sK = this;
      }
      androidx.databinding.kg_2 artworkBinding = this.artworkInclude;
      if (artworkBinding != null) {
         artworkBinding.sK = this;
      }
      // Stores this binding on the root view under R.id.fxh; jY then replaces the initial -1 mask
      // with 16.
      view.setTag(R.id.fxh, this);
      this.jY();
   }

   /**
    * Only propertyId 0 sets bit 4 and returns true. onChangeDetail and onChangeTitle do the same
    * with bits 2 and 1.
    */
   public final boolean onChangeArtwork(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeDetail(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeTitle(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void fg() {
      // The mask is cleared first, so bits set by includes while they run survive.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      this.playerInclude.al();
      this.artworkInclude.al();
      this.detailInclude.al();
      this.titleInclude.al();
   }

   @Override
   public final boolean fR() {
      // Own bits short-circuit. With a mask of 0, the includes are asked in order until one
      // returns true.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.playerInclude.fR()
         || this.artworkInclude.fR()
         || this.detailInclude.fR()
         || this.titleInclude.fR();
   }

   @Override
   public final void jY() {
      synchronized(this) {
         // The assignment drops earlier bits; for example, 15 becomes exactly 16.
         this.dirtyFlags = 16L;
      }

      this.playerInclude.jY();
      this.artworkInclude.jY();
      this.detailInclude.jY();
      this.titleInclude.jY();
      this.pw();
   }

   @Override
   public final boolean hv(int fieldId, int propertyId, Object object) {
      boolean handled = false;
      // Field 0 maps to bit 1, field 1 to 2, field 2 to 4 and field 3 to 8. For example, hv(1, 0,
      // x) sets 2 and returns true, while hv(1, 5, x) returns false.
      switch (fieldId) {
         case 0:
            // An object of another type throws ClassCastException before any bit changes.
            TextViewBinding3 title = (TextViewBinding3)object;
            return this.onChangeTitle(propertyId);
         case 1:
            TextLabelBinding3 detail = (TextLabelBinding3)object;
            return this.onChangeDetail(propertyId);
         case 2:
            ExtraTextBaseBinding artwork = (ExtraTextBaseBinding)object;
            return this.onChangeArtwork(propertyId);
         case 3:
            ImageViewBinding3 player = (ImageViewBinding3)object;
            if (propertyId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 8L;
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
      this.playerInclude.nN(owner);
      this.artworkInclude.nN(owner);
      this.detailInclude.nN(owner);
      this.titleInclude.nN(owner);
   }
}
