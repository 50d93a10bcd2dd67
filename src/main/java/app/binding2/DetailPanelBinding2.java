/*
 * Binds a FrameLayout-rooted panel with two included child bindings, an ItemActionBinding and a
 * FragmentHostBinding, and one variable, a RechargeDialogFragment selection. setSelectedItem, or
 * setVariable with id 4, stores the selection, sets bit 4 and requests a rebind. executeBindings
 * pushes the selection into both children only when bit 4 or the invalidate-all bit 8 is set.
 * Child notifications through hv set bits 1 and 2, which are recorded but do not cause the
 * selection to be pushed again.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import app.signin3.RechargeDialogFragment;

public final class DetailPanelBinding2 extends PickerBinding {
    /**
     * Three slots: 0 is the root FrameLayout, 1 the ItemActionBinding and 2 the
     * FragmentHostBinding. There is no id map, so mapBindings receives null.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags;

    static {
        sIncludes.u(0, new int[]{1, 2}, new int[]{R.layout.j8b, R.layout.j8e},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcywivcxewoc654:8=<:4:")
                        , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcywivcxewoc59668<=;86")});
    }

    public DetailPanelBinding2(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 3, sIncludes, null));
    }

    private DetailPanelBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FragmentHostBinding) bindings[2], (ItemActionBinding) bindings[1]);
        // Starts with every bit set. invalidateAll below narrows this to bit 8, which the 0xc mask
        // in executeBindings treats as a reason to push the selection.
        this.mDirtyFlags = -1L;
        // Each non-null child is registered with this binding as its container. The other
        // overrides use both children without a null check.
        if (this.containerBinding != null) {
            this.containerBinding.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        if (this.contentBinding != null) {
            this.contentBinding.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.contentBinding.invalidateAll();
        this.containerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        } else if (this.containerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Index 0 is the FragmentHostBinding, which sets bit 1 via setTitleDirty, and index 1 the
        // ItemActionBinding, which sets bit 2. Only localFieldId 0 counts as a change.
        switch (index) {
            case 0:
                FragmentHostBinding container = (FragmentHostBinding) obj;
                return this.setTitleDirty(localFieldId);
            case 1:
                ItemActionBinding content = (ItemActionBinding) obj;
                if (localFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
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
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.containerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 1 when the FragmentHostBinding child reports field 0; any other field returns
     * false.
     */
    public final boolean setTitleDirty(int localFieldId) {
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
        long dirtyFlags = 0L;
        synchronized (this) {
            // The snapshot and the clear happen in one locked step. A setSelectedItem that runs
            // after it sets bit 4 again, so the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RechargeDialogFragment selectedItem = this.selectedItem;
        // 0xc covers bit 4 (selection changed) and bit 8 (full invalidation). Example: flags 4
        // gives 4 & 12 = 4, so both children receive the selection; flags 1 from a child change
        // gives 1 & 12 = 0, and the push is skipped.
        if ((dirtyFlags & 0xcL) != 0L) {
            // The container child receives the selection before the content child, and both get
            // the same value, possibly null.
            this.containerBinding.setItem(selectedItem);
            this.contentBinding.setItem(selectedItem);
        }
        contentBinding.al();
        containerBinding.al();
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        boolean variableSet;
        // Variable id 4 is the selection; every other id leaves state untouched and returns false.
        if (4 == index) {
            this.setSelectedItem((RechargeDialogFragment) obj);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelectedItem(RechargeDialogFragment selectedItem) {
        // The field is written outside the lock and then bit 4 is set. notifyPropertyChanged(4)
        // reports the change to property listeners before the rebind is requested.
        this.selectedItem = selectedItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
