/*
 * Binds a layout whose root LinearLayout contains one included SeatIndicatorBinding and one
 * TextView found by id, with no expressions of its own. The static block builds the include's
 * layout name character by character and records the include at slot 1 and the id-located view at
 * slot 2. executeBindings only clears the flags and runs the included binding. Lifecycle and
 * invalidation calls are passed down to that binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

@SuppressWarnings("all")
public final class SeatStatusBinding extends SeatBaseBinding {

    /**
     * Three slots: 0 is the root, 1 the include and 2 the TextView with id R.id.i1o.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a change reported by the include and 0x2 a full invalidation. Neither alters a
     * view here; they only keep hasPendingBindings true until the next pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // Shifts every printable ASCII character to decode the obfuscated layout name
        char[] chars = new char[43];
        for (int i = 0; i < 43; i++) {
            int c = "i|xvegxcmrgpyhicmxiqcpmzicwixxpic55<95=697=".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                // A negative hW result is raised by 94 before 33 is added. Characters outside 33
                // to 127 skip this step and are copied as they are.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] layouts = {new String(chars)};
        sIncludes.u(0, new int[]{1}, new int[]{R.layout.jow}, layouts);
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by looking up R.id.i1o, and the constructor casts it to TextView as
        // subtitleText.
        sViewsWithIds.put(R.id.i1o, 2);
    }

    public SeatStatusBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SeatStatusBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindingViews) {
        // Slot 1 is the include, linked back below so its rebind requests run through this
        // binding.
        super(bindingComponent, root, (SeatIndicatorBinding) bindingViews[1], (TextView) bindingViews[2]);
        ((LinearLayout) bindingViews[0]).setTag(null);
        ViewDataBinding indicator = seatIndicator;
        if (indicator != null) {
            indicator.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (seatIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions of its own, clearing the flags and running the include is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        seatIndicator.executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0 is observed, and only field id 0 there sets a bit; anything else returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending 0x1 bit, which would add no work here.
            mDirtyFlags = 0x2L;
        }
        seatIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seatIndicator.setLifecycleOwner(lifecycleOwner);
    }
}
