/*
 * Binds a dialog layout whose ConstraintLayout root holds three included child bindings and three
 * views found by id. The children are an ImageOnlyBinding5, a TextOnlyBase and a RecyclerBinding3.
 * The static tables describe the seven slots that mapBindings fills, and the private constructor
 * casts them into the HeaderBinding3 fields. hv sets one dirty bit per child and invalidateAll
 * sets bit 8; hasPendingBindings checks these bits and then each child, and executeBindings clears
 * them before calling al() on all three children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ConfirmDialogBinding3 extends HeaderBinding3 {
    /**
     * Slot layout: 0 is the root ConstraintLayout, 1 the ImageOnlyBinding5, 2 the TextOnlyBase, 3
     * the RecyclerBinding3, and 4 to 6 the id-mapped views. The constructor's casts assume exactly
     * this order.
     */
    public static final ViewDataBinding.IncludedLayouts sItemsCache = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        sItemsCache.u(0, new int[]{1, 2, 3}, new int[]{R.layout.jan, R.layout.jat, R.layout.jao},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcythexicerglsvcepfyqc55956=8:6<")
                        , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcythexicerglsvcepfyqc57:76=9<")
                        , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcythexicerglsvcepfyqc9=6;4<859")});
        // i1o goes to slot 4, ijy to slot 5 (passed to the superclass as the subtitle) and
        // tvConfirm to slot 6 (passed as the title).
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.i1o, 4);
        sViewIdMap.put(R.id.ijy, 5);
        sViewIdMap.put(R.id.tvConfirm, 6);
    }

    public ConfirmDialogBinding3(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 7, sItemsCache, sViewIdMap));
    }

    private ConfirmDialogBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageOnlyBinding5) bindings[1], (RecyclerBinding3) bindings[3],
                (TextView) bindings[6], (TextView) bindings[5], (TextOnlyBase) bindings[2]);
        TextView headerLabel = (TextView) bindings[4];
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with bit 8.
        this.mDirtyFlags = -1L;
        // Each non-null child is registered with this binding as its container. The other
        // overrides dereference all three children without a null check.
        if (this.sectionBinding != null) {
            this.sectionBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.listBinding != null) {
            this.listBinding.mContainingBinding = this;
        }
        if (this.footerBinding != null) {
            this.footerBinding.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the invalidate-all bit, above the per-child bits 1 (list), 2 (section) and
            // 4 (footer).
            this.mDirtyFlags = 8L;
        }
        this.sectionBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.listBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks run in this order: own flags, section, footer, then list, and the first non-empty
        // one returns true. Example: flags 0 with the footer pending returns true without asking
        // the list.
        if (this.sectionBinding.hasPendingBindings()) {
            return true;
        } else if (!this.footerBinding.hasPendingBindings()) {
            if (this.listBinding.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Index 0 is the RecyclerBinding3, 1 the ImageOnlyBinding5 and 2 the TextOnlyBase, and
        // only localFieldId 0 marks a change. Example: hv(2, 0, footer) ORs in 4, so flags become
        // 4 and hasPendingBindings returns true.
        switch (index) {
            case 0:
                RecyclerBinding3 list = (RecyclerBinding3) obj;
                return this.setListDirty(localFieldId);
            case 1:
                ImageOnlyBinding5 section = (ImageOnlyBinding5) obj;
                return this.setSectionDirty(localFieldId);
            case 2:
                TextOnlyBase footer = (TextOnlyBase) obj;
                if (localFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.listBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 2 when the ImageOnlyBinding5 child reports field 0; any other field returns false.
     */
    public final boolean setSectionDirty(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    /**
     * Sets bit 1 when the RecyclerBinding3 child reports field 0; any other field returns false.
     */
    public final boolean setListDirty(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being inspected, so every pass calls al() on all three
            // children in section, footer, list order.
            mDirtyFlags = 0L;
        }
        sectionBinding.al();
        footerBinding.al();
        listBinding.al();
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        // Declares no variables; any index is reported as handled.
        return true;
    }
}
