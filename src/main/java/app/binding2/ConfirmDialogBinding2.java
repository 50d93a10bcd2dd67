/*
 * Binds a confirmation layout that has no variables of its own: a root ConstraintLayout, three
 * included child bindings and three DtTextView texts. Construction maps seven slots, passes them
 * to ItemRowBinding2, links each child back through sK and invalidates everything. Change
 * callbacks from the children only set bits in mDirtyFlags. executeBindings clears those bits
 * without reading them and flushes the three children, so all data shown comes from the children's
 * own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class ConfirmDialogBinding2 extends ItemRowBinding2 {

    public ConfirmDialogBinding2(View root, DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 3 the included layouts, and 4 to 6 the
        // views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ImageBinding6, 3 the ChildLayoutBinding, 6 the tvConfirm text and 2 the
        // DtTextBase; this order must match the include and id tables below.
        super(bindingComponent, root,  (ImageBinding6) bindings[1] , (ChildLayoutBinding) bindings[3] , (DtTextView) bindings[6] , (DtTextBase) bindings[2] );
        DtTextView titleView = (DtTextView) bindings[4];
        DtTextView contentView = (DtTextView) bindings[5];
        
        if (this.sectionBinding != null) {
            this.sectionBinding.sK = this;
        }
        if (this.labelBinding != null) {
            this.labelBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.detailBinding != null) {
            this.detailBinding.sK = this;
        }
        
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. Because executeBindings tests no bit, this value only
                // makes hasPendingBindings report true until the next rebind.
                mDirtyFlags = 0x8L;
        }
        sectionBinding.invalidateAll();
        detailBinding.invalidateAll();
        labelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        if (labelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id returns true, whatever the value, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionBinding.setLifecycleOwner(lifecycleOwner);
        detailBinding.setLifecycleOwner(lifecycleOwner);
        labelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 sets a bit: case 0 (DtTextBase) sets 0x1, case 1 (ImageBinding6) 0x2 and
        // case 2 (ChildLayoutBinding) 0x4. Other ids return false.
        switch (localFieldId) {
            case 0 :
                DtTextBase header = (DtTextBase) object;
                return onHeaderChanged(fieldId);
            case 1 :
                ImageBinding6 subtitle = (ImageBinding6) object;
                return onSubtitleChanged(fieldId);
            case 2 :
                ChildLayoutBinding icon = (ChildLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onHeaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The bits are cleared under the lock without being read, since no bit selects any
            // work here; each child then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        sectionBinding.executePendingBindings();
        detailBinding.executePendingBindings();
        labelBinding.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] layouts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcxverwjivcfierwcxsckiqwc=;5:;5895"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcxverwjivcfierwcxsckiqwc<98;484=4"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcxverwjivcfierwcxsckiqwc7;9=5;85=")};
        // Parent slot 0 owns includes 1, 2 and 3 with layouts jab, jae and jad, and the names
        // array must stay in the same order.
        sIncludes.u(0, 
            new int[] {1, 2, 3},
            new int[] {R.layout.jab, R.layout.jae, R.layout.jad},
            layouts);
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 4, 5 and 6; slot 6, tvConfirm, is the one passed to the
        // parent.
        sViewsWithIds.put(R.id.ijv, 4);
        sViewsWithIds.put(R.id.ij1, 5);
        sViewsWithIds.put(R.id.tvConfirm, 6);
    }
}
