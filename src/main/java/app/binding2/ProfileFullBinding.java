/*
 * Concrete profile binding that maps a layout with four included bindings, an avatar and two
 * further image views. The include table places header and footer at indexes 2 and 3 under the
 * root, and stats and info at 4 and 5 under the constraint layout at index 1; ids l8m, l89 and
 * ivAvatar map to 6, 7 and 8. After the superclass stores the cast slots, the constructor links
 * each included binding back to this one and invalidates everything. Bits 1, 2, 4 and 8 track
 * local fields 0 to 3, and invalidateAll sets bit 16.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import app.strings.StringTable;

public final class ProfileFullBinding extends ProfileBaseBinding2 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        String[] decoded = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekctvsjmpicgevhc596:84497;"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekctvsjmpicgevhc5<6:59:<=<")};
        IncludedLayouts includes = new IncludedLayouts(9);
        sIncludes = includes;
        includes.u(0, new int[]{2, 3}, new int[]{R.layout.j1t, R.layout.j1u}, decoded);
        String[] decoded2 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekctvsjmpicgevhc649;6<9=59"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcfekctvsjmpicgevhc5;;5<449;<")};
        includes.u(1, new int[]{4, 5}, new int[]{R.layout.j1r, R.layout.j1o}, decoded2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.l8m, 6);
        sparseIntArray.put(R.id.l89, 7);
        sparseIntArray.put(R.id.ivAvatar, 8);
    }

    public ProfileFullBinding(View view, DataBindingComponent component) {
        // Nine slots: root, constraint layout, four included bindings and three views found by id.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private ProfileFullBinding(View view, DataBindingComponent component, Object[] mapped) {
        // The superclass takes info before the avatar and stats last, so the slots are passed as
        // 5, 8, 4 rather than in index order.
        super(component, view, (ConstraintLayout) mapped[1], (ProfileHeaderBinding) mapped[2], (ProfileFooterBinding) mapped[3], (ProfileInfoBinding) mapped[5], (AvatarImageView) mapped[8], (ProfileStatsBinding) mapped[4]);
        // All bits set until the closing invalidateAll writes 16.
        this.dirtyFlags = -1;
        ImageView secondIcon = (ImageView) mapped[7];
        ImageView firstIcon = (ImageView) mapped[6];
        this.rootLayout.setTag(null);
        ViewDataBinding included = this.headerBinding;
        // mContainingBinding makes the included binding route its rebind requests through this
        // parent binding.
        if (included != null) {
            included.mContainingBinding = this;
        }
        ViewDataBinding included2 = this.footerBinding;
        if (included2 != null) {
            included2.mContainingBinding = this;
        }
        ViewDataBinding included3 = this.infoBinding;
        if (included3 != null) {
            included3.mContainingBinding = this;
        }
        ((ConstraintLayout) mapped[0]).setTag(null);
        ViewDataBinding included4 = this.statsBinding;
        if (included4 != null) {
            included4.mContainingBinding = this;
        }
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
        // Short-circuits at the first included binding with pending work, in header, footer,
        // stats, info order.
        if (this.headerBinding.hasPendingBindings() || this.footerBinding.hasPendingBindings() || this.statsBinding.hasPendingBindings() || this.infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the included bindings run, so a change reported during their al calls
            // leaves its bit set for the next pass.
            this.dirtyFlags = 0;
        }
        this.headerBinding.al();
        this.footerBinding.al();
        this.statsBinding.al();
        this.infoBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Example: after invalidateAll the mask is 16; a change on local field 1, field 0 calls
        // onStatsChanged and ORs in 2, giving 18. A change on local field 4 or on a nonzero field
        // id returns false.
        if (localFieldId == 0) {
            return onAvatarChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onStatsChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onHeaderChanged(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.statsBinding.invalidateAll();
        this.infoBinding.invalidateAll();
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
        this.headerBinding.setLifecycleOwner(owner);
        this.footerBinding.setLifecycleOwner(owner);
        this.statsBinding.setLifecycleOwner(owner);
        this.infoBinding.setLifecycleOwner(owner);
    }

    public final boolean onHeaderChanged(int index) {
        // Only field id 0 counts; any other id returns false with the mask unchanged.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onStatsChanged(int index) {
        // Same rule as onHeaderChanged, for bit 2.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onAvatarChanged(int index) {
        // Same rule, for bit 1.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
