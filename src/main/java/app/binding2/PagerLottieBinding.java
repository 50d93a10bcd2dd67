/*
 * Concrete binding for a pager screen holding a relative layout, a ViewPager2, a Lottie animation
 * view and three included layouts. The static tables tell mapBindings to place includes at indexes
 * 2 and 4 under the root and index 3 under the relative layout at index 1, and the views with ids
 * od7 and luj at 5 and 6. The private constructor casts those slots for the superclass, links each
 * included binding back to this one and starts a full invalidation. Change bits 1, 2 and 4 track
 * local fields 0, 1 and 2, and bit 8 marks invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class PagerLottieBinding extends ScreenBinding3 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        String[] decoded = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cqemrc8<8<94;64"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cqemrc5=<7:7:87<")};
        IncludedLayouts includes = new IncludedLayouts(7);
        sIncludes = includes;
        includes.u(0, new int[]{2, 4}, new int[]{R.layout.onb, R.layout.one}, decoded);
        includes.u(1, new int[]{3}, new int[]{R.layout.on9}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cqemrc57:56::88;")});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.od7, 5);
        sparseIntArray.put(R.id.luj, 6);
    }

    public PagerLottieBinding(View view, DataBindingComponent component) {
        // Seven slots: the root, the relative layout, three included bindings and two views found
        // by id.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private PagerLottieBinding(View view, DataBindingComponent component, Object[] mapped) {
        super(component, view, (TabLayoutBinding) mapped[2], (SingleViewBinding) mapped[3], (FrameLayoutBinding) mapped[4], (RelativeLayout) mapped[1], (LottieAnimationView) mapped[6], (ViewPager2) mapped[5]);
        // All bits set until invalidateAll, called last, overwrites the mask with 8.
        this.dirtyFlags = -1;
        ViewDataBinding included = this.tabLayoutBinding;
        // Setting mContainingBinding lets the included binding's rebind requests go through this
        // parent.
        if (included != null) {
            included.mContainingBinding = this;
        }
        ViewDataBinding included2 = this.singleViewBinding;
        if (included2 != null) {
            included2.mContainingBinding = this;
        }
        ViewDataBinding included3 = this.frameLayoutBinding;
        if (included3 != null) {
            included3.mContainingBinding = this;
        }
        this.relativeLayout.setTag(null);
        ((ConstraintLayout) mapped[0]).setTag(null);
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
        // Pending work in any included binding counts, even when this binding's own mask is zero.
        if (this.tabLayoutBinding.hasPendingBindings() || this.singleViewBinding.hasPendingBindings() || this.frameLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared before the included bindings run, so a change reported during
        // their al calls sets a fresh bit and is not lost.
        this.tabLayoutBinding.al();
        this.singleViewBinding.al();
        this.frameLayoutBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Example: a change on local field 1, field 0 goes to onFrameLayoutChanged and ORs in 2;
        // from 8 after invalidateAll the mask becomes 10.
        if (localFieldId == 0) {
            return onSingleViewChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onFrameLayoutChanged(fieldId);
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
        this.tabLayoutBinding.invalidateAll();
        this.singleViewBinding.invalidateAll();
        this.frameLayoutBinding.invalidateAll();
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
        this.tabLayoutBinding.setLifecycleOwner(owner);
        this.singleViewBinding.setLifecycleOwner(owner);
        this.frameLayoutBinding.setLifecycleOwner(owner);
    }

    public final boolean onSingleViewChanged(int index) {
        // Only field id 0 counts as a change; other ids leave the mask untouched and return false.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onFrameLayoutChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }
}
