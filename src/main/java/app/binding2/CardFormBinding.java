/*
 * Binds a form layout made of a root LinearLayout, a ConstraintLayout, an EditText, a TextView and
 * two included child bindings, a CaptionBinding10 and a CaptionBase. The static tables tell
 * mapBindings how to fill six slots, and the private constructor casts those slots into the
 * superclass fields. When either child reports a change through hv, a bit is set in mDirtyFlags.
 * hasPendingBindings checks these bits and then both children, and executeBindings clears the bits
 * before calling al() on each child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class CardFormBinding extends InputFieldBinding {
    /**
     * Six slots: 0 is the root LinearLayout, 1 the ConstraintLayout, 2 the CaptionBase, 3 the
     * CaptionBinding10, and 4 and 5 the views found through sViewIdMap. The casts in the private
     * constructor depend on this numbering.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        sIncludes.u(0, new int[]{2}, new int[]{R.layout.jau},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcythexicerglsvcmrxvsc5=9895<:99")});
        sIncludes.u(1, new int[]{3}, new int[]{R.layout.jar},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcythexicerglsvcmrxvsc6494874:6:")});
        // Maps fvp to slot 4 (cast to EditText) and tvConfirm to slot 5 (cast to TextView). Any
        // renumbering here must be matched in the constructor's casts.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.fvp, 4);
        sViewIdMap.put(R.id.tvConfirm, 5);
    }

    public CardFormBinding(View root, DataBindingComponent component) {
        // mapBindings collects the layout's views and includes into a six-element array, which the
        // private constructor then unpacks by index.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewIdMap));
    }

    private CardFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (EditText) bindings[4], (TextView) bindings[5],
                (CaptionBinding10) bindings[3], (CaptionBase) bindings[2]);
        // Starts with every bit set; the invalidateAll call at the end of the constructor then
        // replaces this with the single invalidate-all bit 4.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers each non-null child with this binding as its container. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings use both children with no null
        // check, so a missing child would fail there.
        if (this.editHolder != null) {
            this.editHolder.mContainingBinding = this;
        }
        if (this.buttonHolder != null) {
            this.buttonHolder.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, above the child bits 1 (CaptionBinding10) and 2
            // (CaptionBase). Plain assignment drops any child bits already set.
            this.mDirtyFlags = 4L;
        }
        // Order: own flags first, then the CaptionBase and CaptionBinding10 children, then the
        // rebind request for this binding.
        this.buttonHolder.invalidateAll();
        this.editHolder.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A child is consulted only when this binding's own flags are all zero. Example: flags 0
        // and the CaptionBase pending gives true without asking the other child.
        if (this.buttonHolder.hasPendingBindings()) {
            return true;
        } else if (this.editHolder.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // index 0 is the CaptionBinding10 child and index 1 the CaptionBase child, and only
        // localFieldId 0 counts as a change. Example: hv(1, 0, button) ORs in 2 and returns true;
        // hv(1, 3, button) returns false.
        switch (index) {
            case 0:
                CaptionBinding10 edit = (CaptionBinding10) obj;
                return this.setFormDirty(localFieldId);
            case 1:
                CaptionBase button = (CaptionBase) obj;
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
        this.buttonHolder.setLifecycleOwner(lifecycleOwner);
        this.editHolder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 1 for a field-0 change on the CaptionBinding10 child; any other field id is
     * rejected with false.
     */
    public final boolean setFormDirty(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are reset without being read, so every pass ends by calling al() on both
            // children in the same order, whatever caused it.
            mDirtyFlags = 0L;
        }
        buttonHolder.al();
        editHolder.al();
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        // No variables are declared, so every index is reported as handled and the value is
        // discarded.
        return true;
    }
}
