/*
 * Concrete HeaderBinding3 that maps a four-slot view array. The included child sits at slot 1 and
 * the ConstraintLayout at slot 0. The static block builds the one tag string that the
 * included-layout table needs. Field-0 change callbacks set bit 1 of dirtyFlags, invalidateAll
 * sets bit 2, and executeBindings clears the flags and flushes the child, which holds all of the
 * visible state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class HeaderBindingImpl2 extends HeaderBinding3  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Shift each printable character to recover the original text
        char[] chars = new char[53];
        for (int i = 0; i < 53; i++) {
            int c = "i|xvegxcmrgpyhichmepskcvssqcmrjscf}cerglsvc644<454749".charAt(i);
            // Only characters from 33 to 127 are transformed, and every other character is copied
            // unchanged. A negative result gets 94 added before 33 is put back.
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
        includedLayouts.u(0,
                new int[]{1},
                new int[]{R.layout.j_q},
                decoded);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.o3v, 2);
        viewsWithIds.put(R.id.i4l, 3);
    }

    public HeaderBindingImpl2(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewsWithIds));
    }

    private HeaderBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 must hold the included child, because the cast and the base constructor read its
        // view right away.
        super(component, root, (PrivateRoomEndReason) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Links the child back to this parent. The check skips the link when the slot was left
        // empty.
        ViewDataBinding iLst = this.includedBinding;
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

        // Once this binding's own flags are zero, the answer depends only on the child.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        this.includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hv(int fieldIdx, int nestedId, Object model) {
        if (fieldIdx != 0) {
            return false;
        }

        if (nestedId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object valueObj) {
        // Accepts any field id without storing a value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        this.includedBinding.setLifecycleOwner(owner);
    }
}
