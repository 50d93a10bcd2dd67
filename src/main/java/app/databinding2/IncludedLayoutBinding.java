/*
 * Binds a layout whose root is a ConstraintLayout holding four included child bindings and four
 * views found by id, and passes every lifecycle step on to those children. The constructor maps
 * the inflated tree into a nine-slot array, links each child back to this binding, and ends with
 * invalidateAll, which sets the local mask and requests a rebind. setVariable stores nothing, so
 * executeBindings only clears the local mask and calls al() on each child. hv turns a whole-object
 * change reported for local fields 0 to 3 into dirty bits 1, 2, 4 or 8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class IncludedLayoutBinding extends LiveRoomBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Starts at -1, with every bit set, so any check before the constructor finishes sees pending
     * work; invalidateAll then replaces it with 16.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        String[] includedLayouts = new String[]{StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc75;;;8;=7"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc54:;85654"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc599<:<5985"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc:8:;75777")};
        // Slots 1 to 4 of the mapped array receive the included child bindings, paired by position
        // with the layout resources on the next line; the constructor casts these same four slots
        // to the child binding types.
        int[] includedLayIds = {1, 2, 3, 4};
        int[] includedLayoutRes = new int[]{R.layout.jh6, R.layout.jby, R.layout.jb0, R.layout.jh4};
        INCLUDES.u(0, includedLayIds, includedLayoutRes, includedLayouts);
    }

    static {
        VIEW_ID_INDEX = new SparseIntArray();
        // Views found by id fill slots 5 to 8, after the four included layouts; slot 0 is the root
        // container.
        VIEW_ID_INDEX.put(R.id.ikl, 5);
        VIEW_ID_INDEX.put(R.id.ips, 6);
        VIEW_ID_INDEX.put(R.id.fto, 7);
        VIEW_ID_INDEX.put(R.id.iji, 8);
    }

    public IncludedLayoutBinding(View container, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, container, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, container, 9, INCLUDES, VIEW_ID_INDEX));
    }

    private IncludedLayoutBinding(androidx.databinding.DataBindingComponent tag, View root0, Object[] elements) {
        // Slot casts: 7 is an image view, 8, 6 and 5 are text views, 1 to 4 are the child bindings
        // and 0 is the root ConstraintLayout. A layout with another view type at any of these ids
        // throws ClassCastException here.
        super(tag, root0, (AppCompatImageView)elements[7], (ScreenLayoutBinding)elements[2], (SpacerBinding)elements[1], (TextView)elements[8], (LabelBinding4)elements[3], (ItemCountBinding)elements[4], (TextView)elements[6], (TextView)elements[5], (ConstraintLayout)elements[0]);
        // A slot can be null when mapBindings found nothing for it, so each child is linked back
        // only if present.
        if (this.footerBinding != null) {
            this.footerBinding.mContainingBinding = this;
        }
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        if (this.actionBinding != null) {
            this.actionBinding.mContainingBinding = this;
        }
        if (this.contentBinding != null) {
            this.contentBinding.mContainingBinding = this;
        }
        this.topContainer.setTag(null);
        root0.setTag(R.id.fxh, this);
        // Runs last, so every field and child link is in place before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        headerBinding.al();
        footerBinding.al();
        actionBinding.al();
        contentBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int bindingComponentLayoutId, Object childBinding) {
        switch (localFieldId) {
            case 0:
                return onChangeSlot1(bindingComponentLayoutId);
            case 1:
                return onChangeSlot2(bindingComponentLayoutId);
            case 2:
                return onChangeSlot4(bindingComponentLayoutId);
            case 3:
                if (bindingComponentLayoutId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    // field id 0 means the whole child binding changed
    public final boolean onChangeSlot1(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeSlot2(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeSlot4(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        actionBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
