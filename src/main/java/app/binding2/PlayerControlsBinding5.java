/*
 * Concrete binding for a player controls layout with an animation effect view, two image views, a
 * row layout and three included media bindings. The include table puts the footer at index 2 under
 * the root and the body and header at 3 and 4 under the linear layout at index 1; ids fvc, lbb and
 * lj2 map to 5, 6 and 7. The private constructor hands the cast slots to the superclass, links the
 * included bindings back to this one and invalidates everything. Bits 1, 2 and 4 record changes on
 * local fields 0, 1 and 2; bit 8 is set by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.strings.StringTable;

public final class PlayerControlsBinding5 extends MediaBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        String[] decoded = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekcirxivcqiwwekic5<:4=5754:")};
        IncludedLayouts includes = new IncludedLayouts(8);
        sIncludes = includes;
        includes.u(0, new int[]{2}, new int[]{R.layout.j1k}, decoded);
        String[] decoded2 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekcirxivcqiwwekic9:7<559:4"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekcirxivcqiwwekic5587=;9;=")};
        includes.u(1, new int[]{3, 4}, new int[]{R.layout.j1q, R.layout.j1p}, decoded2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fvc, 5);
        sparseIntArray.put(R.id.lbb, 6);
        sparseIntArray.put(R.id.lj2, 7);
    }

    public PlayerControlsBinding5(View view, DataBindingComponent component) {
        // Eight slots: the root, the action row, three included bindings and three views found by
        // id.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding5(View view, DataBindingComponent component, Object[] mapped) {
        super(component, view, (MediaHeaderBinding) mapped[4], (AnimEffectView) mapped[5], (MediaFooterBinding) mapped[2], (ImageView) mapped[6], (MediaBodyBinding) mapped[3], (ImageView) mapped[7], (LinearLayout) mapped[1]);
        // All bits set until the closing invalidateAll overwrites the mask with 8.
        this.dirtyFlags = -1;
        ViewDataBinding included = this.headerBinding;
        if (included != null) {
            included.mContainingBinding = this;
        }
        ViewDataBinding included2 = this.footerBinding;
        if (included2 != null) {
            included2.mContainingBinding = this;
        }
        ViewDataBinding included3 = this.bodyBinding;
        if (included3 != null) {
            included3.mContainingBinding = this;
        }
        ((ConstraintLayout) mapped[0]).setTag(null);
        this.actionRow.setTag(null);
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in footer, body, header order; the first with pending work ends the check.
        if (this.footerBinding.hasPendingBindings() || this.bodyBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The mask is already zero here, so a change reported while the included bindings run sets
        // a new bit instead of being wiped.
        this.footerBinding.al();
        this.bodyBinding.al();
        this.headerBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Example: local field 0, field 0 goes to onCountChanged and ORs in 1; after invalidateAll
        // the mask goes from 8 to 9.
        if (localFieldId == 0) {
            return onCountChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onRowChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.footerBinding.invalidateAll();
        this.bodyBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing a value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.footerBinding.setLifecycleOwner(owner);
        this.bodyBinding.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
    }

    public final boolean onRowChanged(int index) {
        // Only field id 0 is treated as a change; any other id returns false and leaves the mask
        // as it is.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onCountChanged(int index) {
        // Same rule as onRowChanged but for bit 1.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
