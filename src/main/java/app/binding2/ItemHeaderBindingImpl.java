/*
 * Binds an item header built from 9 slots: slot 0 is the root ConstraintLayout, slots 1–4 are
 * included layouts and slots 5–8 are views found by id. One dirtyFlags mask, guarded by
 * synchronizing on this, records pending changes. hv sets bits 1–8 for include fields 0–3, jY
 * resets the mask to 16 and fg clears it. fR, fg, jY and nN visit the includes in the order title,
 * action, footer, info.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ItemHeaderBindingImpl extends ItemHeaderBinding {
   public static final androidx.databinding.kg_2.cD INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit mask of pending changes; -1 marks everything as dirty
   public long dirtyFlags = -1L;

   static {
      // These four strings line up by position with slots 1–4 and the four layout ids passed to
      // INCLUDES.u.
      String[] includeStrings = new String[]{
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcszivpe}c6545;;<:8="),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcszivpe}c=996779:<"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcszivpe}c59=;456:;:"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcszivpe}c5478;648:=")
      };
      // The size 9 matches the slot count passed to kg, and VIEW_IDS fills slots 5–8.
      INCLUDES = new androidx.databinding.kg_2.cD(9);
      INCLUDES.u(
         0,
         new int[]{1, 2, 3, 4},
         new int[]{
            R.layout.j3s, R.layout.j3y, R.layout.j3x, R.layout.j3r
         },
         includeStrings
      );
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.leq, 5);
      VIEW_IDS.put(R.id.lhw, 6);
      VIEW_IDS.put(R.id.iru, 7);
      VIEW_IDS.put(R.id.itf, 8);
   }

   public ItemHeaderBindingImpl(View view, androidx.databinding.eI component) {
      // The private constructor reads the returned array by index, so slot numbers here, in
      // INCLUDES and in VIEW_IDS must agree.
      this(view, component, androidx.databinding.kg_2.kg(component, view, 9, INCLUDES, VIEW_IDS));
   }

   private ItemHeaderBindingImpl(View view, androidx.databinding.eI component, Object[] views) {
      // Slot 1 becomes titleInclude, 2 actionInclude, 3 footerInclude, 4 infoInclude and 5
      // iconView.
      super(component, view, (ItemTitleBinding)views[1], (ImageView)views[5], (ItemInfoBinding)views[4], (ItemActionBinding)views[2], (ItemFooterBinding)views[3]);
      ItemTitleBinding title = (ItemTitleBinding)views[1];
      ImageView icon = (ImageView)views[5];
      ImageView secondImage = (ImageView)views[6];
      ItemInfoBinding info = (ItemInfoBinding)views[4];
      ItemActionBinding action = (ItemActionBinding)views[2];
      TextView firstText = (TextView)views[8];
      TextView secondText = (TextView)views[7];
      // Each non-null include gets sK set to this binding, and the same step repeats for all four
      // includes.
      androidx.databinding.kg_2 titleBinding = this.titleInclude;
      if (titleBinding != null) {
         titleBinding.sK = this;
      }
      ((ConstraintLayout)views[0]).setTag(null);
      androidx.databinding.kg_2 infoBinding = this.infoInclude;
      if (infoBinding != null) {
         infoBinding.sK = this;
      }
      androidx.databinding.ViewDataBinding actionBinding = this.actionInclude;
      if (actionBinding != null) {
         actionBinding.sK = this;
      }
      androidx.databinding.kg_2 footerBinding = this.footerInclude;
      if (footerBinding != null) {
         footerBinding.sK = this;
      }
      // Stores this binding on the root view under R.id.fxh; jY then replaces the initial -1 mask
      // with 16.
      view.setTag(R.id.fxh, this);
      this.jY();
   }

   /**
    * Only propertyId 0 sets bit 2 and returns true. onChangeHeader and onChangeInfo follow the
    * same rule with bits 1 and 4.
    */
   public final boolean onChangeAction(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeHeader(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeInfo(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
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

      this.titleInclude.al();
      this.actionInclude.al();
      this.footerInclude.al();
      this.infoInclude.al();
   }

   @Override
   public final boolean fR() {
      // Any pending bit returns true at once. With a mask of 0, the includes are asked in order
      // until one returns true.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.titleInclude.fR()
         || this.actionInclude.fR()
         || this.footerInclude.fR()
         || this.infoInclude.fR();
   }

   @Override
   public final void jY() {
      synchronized(this) {
         // Replaces the whole mask; for example, 3 becomes exactly 16.
         this.dirtyFlags = 16L;
      }

      this.titleInclude.jY();
      this.actionInclude.jY();
      this.footerInclude.jY();
      this.infoInclude.jY();
      this.pw();
   }

   @Override
   public final boolean hv(int fieldId, int propertyId, Object object) {
      boolean handled = false;
      // Field 0 gives bit 1, field 1 gives 2, field 2 gives 4 and field 3 gives 8. For example,
      // hv(2, 0, x) sets 4 and returns true, while any other propertyId or an unknown fieldId
      // returns false.
      switch (fieldId) {
         case 0:
            // The cast throws ClassCastException for an object of another type before any bit is
            // set.
            ItemActionBinding action = (ItemActionBinding)object;
            return this.onChangeHeader(propertyId);
         case 1:
            ItemFooterBinding footer = (ItemFooterBinding)object;
            return this.onChangeAction(propertyId);
         case 2:
            ItemTitleBinding title = (ItemTitleBinding)object;
            return this.onChangeInfo(propertyId);
         case 3:
            ItemInfoBinding info = (ItemInfoBinding)object;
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
      this.titleInclude.nN(owner);
      this.actionInclude.nN(owner);
      this.footerInclude.nN(owner);
      this.infoInclude.nN(owner);
   }
}
