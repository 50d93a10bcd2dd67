/*
 * Coordinates a content row's two included bindings, a CounterViewBinding and a ThirdItemBinding,
 * which the superclass holds as countView and thirdItem and which this class casts on each use.
 * mDirtyFlags records hv changes as bits 0x1 and 0x2 and jY's reset as 0x4. fR reports pending
 * work in this row or in either included binding. fg clears the bits and calls al on both included
 * bindings whatever was set, and jY and setLifecycleOwner are passed down to both in the same
 * order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ContentRowBinding;
import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;

public final class ItemPlayerBinding extends ContentRowBinding {

    public static final IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(
                5);
        // Indices 1 and 2 here, 3 and 4 below, and index 0 add up to the 5 passed to
        // IncludedLayouts above.
        INCLUDES.u(0,
                new int[]{1, 2},
                new int[]{R.layout.jph, R.layout.jpc},
                new String[]{StringTable.decodeString("i|xvegxcmrgpyhicmrgpyhicpmzic{erxckmjxcjpsexc757<496:7"), StringTable.decodeString("i|xvegxcmrgpyhicmrgpyhicpmzic{erxckmjxcjpsexc787=;47:;")});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.odt, 3);
        SPARSE_VIEW_IDS.put(R.id.odu, 4);
    }
    /**
     * Has no initializer, so it starts at 0 until hv or jY sets a bit.
     */
    public long mDirtyFlags;

    public ItemPlayerBinding(Object component, View root, ConstraintLayout relativeLayout, AppCompatImageView imageView, CounterViewBinding counterViewBinding, AppCompatTextView appCompatTextView, ThirdItemBinding thirdItemBinding) {
        super(component, root, relativeLayout, imageView, counterViewBinding, appCompatTextView, thirdItemBinding);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Both casts throw ClassCastException if the superclass fields hold other binding types.
        if (((CounterViewBinding) countView).fR()) {
            return true;
        }
        if (((ThirdItemBinding) thirdItem).fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            // Clears every bit without reading it: after hv(1, 0, x) sets 0x2, fR returns true,
            // and this pass resets the flags to 0.
            this.mDirtyFlags = 0;
        }
        ((CounterViewBinding) countView).al();
        ((ThirdItemBinding) thirdItem).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeThirdItemFlag(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeThirdItemFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        ((CounterViewBinding) countView).jY();
        ((ThirdItemBinding) thirdItem).jY();
        pw();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((CounterViewBinding) countView).setLifecycleOwner(lifecycleOwner);
        ((ThirdItemBinding) thirdItem).setLifecycleOwner(lifecycleOwner);
    }

}
