/*
 * Builds the home screen binding from a 14-slot view array. Static tables mark slots 2–8 as
 * included layouts and slots 9–13 as views found by id, and the private constructor casts those
 * slots into the superclass fields. One dirtyFlags mask, guarded by synchronizing on this, is
 * shared by every method: hv ORs in bits 1–64 for include fields 0–6, jY resets it to 128 and fg
 * clears it. fR, fg, jY and nN also visit the seven include bindings in one fixed order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class HomeBindingImpl extends ProfileDetailBinding2 {
   public static final androidx.databinding.kg_2.cD INCLUDES;
   public static final SparseIntArray VIEW_IDS;
   // Bit mask of pending changes; -1 marks everything as dirty
   public long dirtyFlags = -1L;

   static {
      // These seven strings pair by position with the seven slot indices and seven layout ids
      // passed to INCLUDES.u, so the three arrays must keep the same length and order.
      String[] includeStrings = new String[]{
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc58;6974945"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc68<5<9;=6"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc;5775=776"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc5;4<6=8;68"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc5864484<86"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc65675978<4"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsrxlp}cgevhcvigsqqirhc55<6=:695")
      };
      // The size 14 must equal the slot count passed to kg in the public constructor. Slots 0 and
      // 1 are the two ConstraintLayouts, 2–8 are includes and 9–13 are plain views.
      INCLUDES = new androidx.databinding.kg_2.cD(14);
      INCLUDES.u(
         1,
         new int[]{2, 3, 4, 5, 6, 7, 8},
         new int[]{
            R.layout.j3f, R.layout.j3m, R.layout.j3j, R.layout.j3l, R.layout.j3i, R.layout.j3g, R.layout.j3c
         },
         includeStrings
      );
      // Each resource id maps to the slot its view fills; for example, R.id.o5v goes to slot 12,
      // which the constructor casts to a plain View.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.lh2, 9);
      VIEW_IDS.put(R.id.lgz, 10);
      VIEW_IDS.put(R.id.iz4, 11);
      VIEW_IDS.put(R.id.o5v, 12);
      VIEW_IDS.put(R.id.ine, 13);
   }

   public HomeBindingImpl(View view, androidx.databinding.eI component) {
      // The private constructor reads the returned Object[] by index, so the slot numbers here, in
      // INCLUDES and in VIEW_IDS must agree.
      this(view, component, androidx.databinding.kg_2.kg(component, view, 14, INCLUDES, VIEW_IDS));
   }

   private HomeBindingImpl(View view, androidx.databinding.eI component, Object[] views) {
      super(
         component,
         view,
         (HomeHeaderBinding)views[6],
         (ItemCardBinding)views[7],
         (TextView)views[13],
         (ItemPreviewBinding3)views[8],
         (ItemListBinding2)views[3],
         (ItemEmptyBinding4)views[2],
         (TextView)views[11],
         (ItemActionBinding2)views[4],
         (View)views[12],
         (ItemVersionDialogSlotsBinding4)views[5]
      );
      HomeHeaderBinding headerBinding = (HomeHeaderBinding)views[6];
      ImageView firstImage = (ImageView)views[9];
      ImageView secondImage = (ImageView)views[10];
      // Each non-null include gets its sK field pointed at this binding, and the same step repeats
      // for all seven includes.
      androidx.databinding.kg_2 toolbar = this.toolbarBinding;
      if (toolbar != null) {
         toolbar.sK = this;
      }
      ((ConstraintLayout)views[0]).setTag(null);
      ((ConstraintLayout)views[1]).setTag(null);
      androidx.databinding.kg_2 avatar = this.avatarBinding;
      if (avatar != null) {
         avatar.sK = this;
      }
      androidx.databinding.kg_2 progress = this.progressBinding;
      if (progress != null) {
         progress.sK = this;
      }
      androidx.databinding.kg_2 button = this.buttonBinding;
      if (button != null) {
         button.sK = this;
      }
      androidx.databinding.kg_2 counter = this.counterBinding;
      if (counter != null) {
         counter.sK = this;
      }
      androidx.databinding.kg_2 banner = this.bannerBinding;
      if (banner != null) {
         banner.sK = this;
      }
      androidx.databinding.kg_2 listHeader = this.listHeaderBinding;
      if (listHeader != null) {
         listHeader.sK = this;
      }
      // Stores this binding on the root view under R.id.fxh, so it can be read back with
      // getTag(R.id.fxh).
      view.setTag(R.id.fxh, this);
      // jY runs after all wiring and tagging and replaces the initial -1 mask with 128 before
      // visiting the includes.
      this.jY();
   }

   /**
    * Every onChange method here works the same way: only propertyId 0 ORs its bit into dirtyFlags
    * and returns true, and any other id changes nothing and returns false. For example,
    * onChangeBanner(0) turns a mask of 0 into 16.
    */
   public final boolean onChangeBanner(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeFooter(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeHeader(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeSearch(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeSelection(int propertyId) {
      if (propertyId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }
         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeState(int propertyId) {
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
      // The mask is cleared under the lock before the includes run, so any bit set while they run
      // survives this call.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // These calls have no null check, and neither do fR, jY or nN, so all seven include fields
      // must be non-null by now.
      this.counterBinding.al();
      this.buttonBinding.al();
      this.bannerBinding.al();
      this.listHeaderBinding.al();
      this.toolbarBinding.al();
      this.avatarBinding.al();
      this.progressBinding.al();
   }

   @Override
   public final boolean fR() {
      // Own pending bits answer first. Only when the mask is 0 are the includes asked, in order,
      // and || stops at the first true.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.counterBinding.fR()
         || this.buttonBinding.fR()
         || this.bannerBinding.fR()
         || this.listHeaderBinding.fR()
         || this.toolbarBinding.fR()
         || this.avatarBinding.fR()
         || this.progressBinding.fR();
   }

   @Override
   public final void jY() {
      synchronized(this) {
         // This is an assignment, not an OR, so earlier bits are dropped; for example, a mask of 5
         // becomes exactly 128.
         this.dirtyFlags = 128L;
      }

      this.counterBinding.jY();
      this.buttonBinding.jY();
      this.bannerBinding.jY();
      this.listHeaderBinding.jY();
      this.toolbarBinding.jY();
      this.avatarBinding.jY();
      this.progressBinding.jY();
      this.pw();
   }

   @Override
   public final boolean hv(int fieldId, int propertyId, Object object) {
      // Field ids map to bits by doubling: 0→1, 1→2, 2→4, 3→8, 4→16, 5→32, 6→64. For example,
      // hv(3, 0, x) ORs in 8 and returns true, while hv(3, 2, x) and hv(7, 0, x) return false.
      boolean handled = false;
      switch (fieldId) {
         case 0:
            // Each case casts object before touching the mask, so an object of another type throws
            // ClassCastException and sets no bit.
            ItemPreviewBinding3 preview = (ItemPreviewBinding3)object;
            return this.onChangeState(propertyId);
         case 1:
            HomeHeaderBinding header = (HomeHeaderBinding)object;
            return this.onChangeSearch(propertyId);
         case 2:
            ItemCardBinding card = (ItemCardBinding)object;
            return this.onChangeHeader(propertyId);
         case 3:
            ItemEmptyBinding4 empty = (ItemEmptyBinding4)object;
            return this.onChangeFooter(propertyId);
         case 4:
            ItemActionBinding2 action = (ItemActionBinding2)object;
            return this.onChangeBanner(propertyId);
         case 5:
            ItemVersionDialogSlotsBinding4 slots = (ItemVersionDialogSlotsBinding4)object;
            return this.onChangeSelection(propertyId);
         case 6:
            ItemListBinding2 list = (ItemListBinding2)object;
            if (propertyId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 64L;
                  handled = true;
               }
            }

            return handled;
         default:
            return false;
      }
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      // Returns true whatever variableId and value are.
      return true;
   }

   @Override
   public final void nN(androidx.lifecycle.LifecycleOwner owner) {
      // The owner goes to the base class first, then to each include in the same order fg uses.
      super.nN(owner);
      this.counterBinding.nN(owner);
      this.buttonBinding.nN(owner);
      this.bannerBinding.nN(owner);
      this.listHeaderBinding.nN(owner);
      this.toolbarBinding.nN(owner);
      this.avatarBinding.nN(owner);
      this.progressBinding.nN(owner);
   }
}
