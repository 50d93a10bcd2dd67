/*
 * Binds a layout whose root ConstraintLayout holds three include bindings (AvatarBinding3,
 * DescriptionBinding3, CaptionBinding4), a Guideline and two TextViews, all picked out once by
 * slot index in the constructor. A 64-bit dirtyFlags mask records which include reported a change,
 * and every read or write of it runs under this object's lock. jY, fR, nN and fg each forward to
 * all three includes, so invalidation, pending-work checks, the lifecycle owner and each binding
 * pass reach every child. No variable is stored, so fg only clears the mask and delegates.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class ConfirmDialogBinding extends BaseContentBinding {

    public static final androidx.databinding.kg_2.cD includes = new androidx.databinding.kg_2.cD(7);
    public static final android.util.SparseIntArray viewIds;
    static {
        // Indices 1, 2 and 3 are the boundViews slots the private constructor later casts to
        // AvatarBinding3, DescriptionBinding3 and CaptionBinding4. They are paired by position
        // with the three layouts and three tag strings, so the three arrays stay the same length.
        includes.u(0, 
            new int[] {1, 2, 3},
            new int[] {R.layout.oyl, R.layout.oyi, R.layout.oyf},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcqsri}c6<;7=4596"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcqsri}c545:;79<8:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcqsri}c5:68687=89")});
        // Plain views follow the include slots at 4, 5 and 6, and the constructor reads 4 as a
        // Guideline and 5 and 6 as TextViews. Slots 0–6 make seven in all, the 7 used here and by
        // the public constructor.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.l5_, 4);
        viewIds.put(R.id.iu_, 5);
        viewIds.put(R.id.tvConfirm, 6);
    }

    public ConfirmDialogBinding(View view, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, view, androidx.databinding.kg_2.kg(bindingComponent, view, 7, includes, viewIds));
    }

    private ConfirmDialogBinding(androidx.databinding.eI bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, (app.binding2.DescriptionBinding3) boundViews[2], (androidx.constraintlayout.widget.Guideline) boundViews[4], (app.binding2.AvatarBinding3) boundViews[1], (app.binding2.CaptionBinding4) boundViews[3], (android.widget.TextView) boundViews[6], (android.widget.TextView) boundViews[5]);
        // The include fields root, itemBinding and payload are cast to the types passed from slots
        // 2, 1 and 3, and each non-null one gets this binding in its sK field.
        androidx.databinding.kg_2 rootBinding = (app.binding2.DescriptionBinding3) root;
        if (rootBinding != null) {
            rootBinding.sK = this;
        }
        androidx.databinding.kg_2 containedItemBinding = (app.binding2.AvatarBinding3) itemBinding;
        if (containedItemBinding != null) {
            containedItemBinding.sK = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) boundViews[0]).setTag(null);
        androidx.databinding.kg_2 payloadBinding = (app.binding2.CaptionBinding4) payload;
        if (payloadBinding != null) {
            payloadBinding.sK = this;
        }
        view.setTag(R.id.fxh, this);
        // jY runs last, after the fields and tags are set, and its assignment replaces the
        // all-ones starting value of dirtyFlags with 0x8.
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending include bits are replaced by
                // the single invalidate-all bit before each include is invalidated and pw is
                // called.
                dirtyFlags = 0x8L;
        }
        ((app.binding2.AvatarBinding3) itemBinding).jY();
        ((app.binding2.DescriptionBinding3) root).jY();
        ((app.binding2.CaptionBinding4) payload).jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            // Own flags are checked first under the lock, then the includes in the order item,
            // root, payload, and the first true ends the scan.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((app.binding2.AvatarBinding3) itemBinding).fR()) {
            return true;
        }
        if (((app.binding2.DescriptionBinding3) root).fR()) {
            return true;
        }
        if (((app.binding2.CaptionBinding4) payload).fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
            return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super receives the owner before the three includes do.
        super.nN(lifecycleOwner);
        ((app.binding2.AvatarBinding3) itemBinding).nN(lifecycleOwner);
        ((app.binding2.DescriptionBinding3) root).nN(lifecycleOwner);
        ((app.binding2.CaptionBinding4) payload).nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // A change is recorded as bit 1 << localFieldId. For example, hv(2, 0, root) reaches
        // onChangeRoot and ORs in 0x4, while hv(2, 3, root) or hv(5, 0, x) return false and leave
        // the mask unchanged.
        switch (localFieldId) {
            case 0 :
                app.binding2.AvatarBinding3 changedItemBinding = (app.binding2.AvatarBinding3) object;
                return onChangeItemBinding(fieldId);
            case 1 :
                app.binding2.CaptionBinding4 changedPayload = (app.binding2.CaptionBinding4) object;
                return onChangePayload(fieldId);
            case 2 :
                return onChangeRoot((app.binding2.DescriptionBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoot(app.binding2.DescriptionBinding3 Root, int fieldId) {
        // Only fieldId 0 marks an include dirty, and the same rule holds in the two handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePayload(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            // The mask is cleared without being read, because no bit selects any work here, and
            // every include then gets al whichever one changed.
            this.dirtyFlags = 0;
        }
        ((app.binding2.AvatarBinding3) itemBinding).al();
        ((app.binding2.DescriptionBinding3) root).al();
        ((app.binding2.CaptionBinding4) payload).al();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBinding
        flag 1 (0x2L): payload
        flag 2 (0x4L): root
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
