/*
 * Concrete ListBinding5 over a four-slot view array. Slot 0 is the FrameLayout root, slot 1 the
 * ConstraintLayout, slot 2 the included ListContentBinding and slot 3 the RecyclerView. setItem
 * stores the model, sets bit 2 and requests a rebind. executeBindings snapshots and clears the
 * flags, pushes the item into the child when bit 2 or bit 4 is set, and then flushes the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.pk.ui.ListItemModel;

import com.syradex.lite.vibe.app.R;

public final class ListBindingImpl2 extends ListBinding5  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Shift each printable character to recover the original text
        char[] chars = new char[49];
        for (int i = 0; i < 49; i++) {
            int c = "i|xvegxcmrgpyhichmepskcvssqcqsvicxsspwc5798=4:778".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] decoded = {new String(chars)};
        includedLayouts.u(1,
                new int[]{2},
                new int[]{R.layout.j_u},
                decoded);
        // The RecyclerView is found by id iaz and lands in slot 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iaz, 3);
    }

    public ListBindingImpl2(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4,
                includedLayouts, viewsWithIds));
    }
    private ListBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (RecyclerView) bindings[3],
                (ListContentBinding) bindings[2]);

        this.rootLayout.setTag(null);

        ((FrameLayout) bindings[0]).setTag(null);

        ViewDataBinding iLst = this.contentBinding;
        if (iLst != null) {
            iLst.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.contentBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setItem call made later sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListItemModel itemModelObj = this.item;

        // Mask 6 covers bit 2 from setItem and bit 4 from invalidateAll. With flags of 1 alone, 1
        // & 6 = 0, so the child is only flushed. With flags of 4 after construction, 4 & 6 = 4, so
        // the item is pushed even when it is still null.
        if ((dirtyFlag & 6L) != 0L) {
            this.contentBinding.setItem(itemModelObj);
        }

        this.contentBinding.executePendingBindings();
    }

    @Override
    public final boolean hv(int idx, int fieldId, Object objVal) {
        if (idx != 0) {
            return false;
        }

        ListContentBinding bindingObj = (ListContentBinding) objVal;

        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object valueObj) {
        // Accepts only field id 4, the id that setItem reports. Any other value type fails the
        // ListItemModel cast.
        if (4 != field) {
            return false;
        } else {
            this.setItem((ListItemModel) valueObj);
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        this.contentBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setItem(ListItemModel itemModelObj) {
        // The model is stored before the bit is set, so a pass that sees bit 2 reads this value.
        // notifyPropertyChanged(4) tells observers that the item property changed.
        this.item = itemModelObj;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(4);
        this.requestRebind();
    }
}
