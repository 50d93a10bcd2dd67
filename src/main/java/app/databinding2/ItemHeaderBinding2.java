/*
 * Binds a header row whose single included HeaderContentBinding receives a GridDialogFragment
 * item. The static tables drive mapBindings to fill a four-slot array, and the constructor takes
 * the included binding from slot 2, sets its sK, stores itself on the root view and calls jY.
 * mDirtyFlags collects 0x1 from hv, 0x2 from setItem and 0x4 from jY. fR reports pending bits here
 * or in the inner binding, and fg consumes them and pushes the item down before calling the inner
 * binding's al.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog6.GridDialogFragment;
import com.syradex.lite.vibe.app.R;

public final class ItemHeaderBinding2 extends RecyclerListBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                4);
        // decode the name of the included layout, shifting printable characters only
        char[] decoded = new char[42];
        for (int i = 0; i < 42; i++) {
            int c = "i|xvegxcmrgpyhichmepskckeqicpmwxc;54:4;<=<".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            decoded[i] = (char) c;
        }
        // Index 2 given here is the slot the private constructor casts to HeaderContentBinding, so
        // the two must stay in step.
        INCLUDES.u(1,
                new int[]{2},
                new int[]{R.layout.o0y},
                new String[]{new String(decoded)});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.iqq, 3);
    }
    /**
     * Starts at -1, with all bits set; the constructor's jY call replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public ItemHeaderBinding2(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 4,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    private ItemHeaderBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (HeaderContentBinding) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.innerBinding != null) {
            this.innerBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }
    @Override
    public final void setItem(GridDialogFragment item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the id of the item variable
        notifyPropertyChanged(4);
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a bit set while the rest of
            // fg runs is kept for the next pass instead of being wiped.
            this.mDirtyFlags = 0;
        }
        GridDialogFragment item = this.item;
        // pass the item on when it changed or everything was invalidated
        if ((dirtyFlags & 0x6L) != 0) {
            innerBinding.setItem(item);
        }
        // Runs whatever the flags were: with only hv's bit 0x1 set, 0x1 & 0x6 is 0, so setItem
        // above is skipped but this call still happens.
        innerBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 on local field 0 is recorded, as bit 0x1; every other pair
                // returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
                // Assigns rather than ORs, so earlier bits are dropped and only 0x4 remains.
                mDirtyFlags = 0x4L;
        }
        innerBinding.jY();
        pw();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            // A value passed with id 4 must be a GridDialogFragment or the cast throws
            // ClassCastException; other ids return false.
            setItem((GridDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

}
