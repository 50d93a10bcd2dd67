/*
 * Binds a settings row from a seven-slot array that mapBindings fills: two ConstraintLayouts, an
 * included ImageBinding2, an included LabelBinding5 and views found by id. The constructor hands
 * four of these to the superclass, clears the tags on index 0 and rootLayout, sets sK on each
 * non-null included binding, stores itself on the root view and calls jY. mDirtyFlags takes 0x1
 * and 0x2 from hv and 0x4 from jY. fR and fg handle those bits and then turn to the image binding
 * before the label binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;

public final class ItemSettingsBinding extends CardBinding3 {

    public static final IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(
                7);
        // Slots 2 and 3 are cast to ImageBinding2 and LabelBinding5 in the private
        // constructor, so their order is fixed.
        INCLUDES.u(1,
                new int[]{2, 3},
                new int[]{R.layout.jpw, R.layout.jk2},
                new String[]{StringTable.decodeString("i|xvegxcmrgpyhicmrgpyhiczmhisctevx}ctmgocqic;44<6:5<9"), StringTable.decodeString("i|xvegxcmrgpyhicmrgpyhiczmhisctevx}ctmgocqic;;8887855")});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.ixe, 4);
        SPARSE_VIEW_IDS.put(R.id.ixb, 5);
        // The ids take indices 4 to 6, after the includes at 2 and 3; index 5 is the one the
        // constructor passes on as the TextView.
        SPARSE_VIEW_IDS.put(R.id.llb, 6);
    }
    /**
     * Starts at -1; the constructor's jY call leaves only 0x4.
     */
    public long mDirtyFlags = -1;

    public ItemSettingsBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 7, INCLUDES, SPARSE_VIEW_IDS));
    }

    private ItemSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ConstraintLayout) bindings[1],
                (app.binding2.ImageBinding2) bindings[2],
                (TextView) bindings[5],
                (app.binding2.LabelBinding5) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        // link the included bindings to this one
        if (this.image != null) {
            this.image.sK = this;
        }
        if (this.label != null) {
            this.label.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.fR()) {
            return true;
        }
        if (label.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            // Cleared before image.al() and label.al(), so a bit set while they run is kept for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        image.al();
        label.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 goes through onChangeItemDataFlag and local field 1 is handled
                // inline, but both record only field id 0, as 0x1 and 0x2 respectively; for
                // example hv(1, 0, x) sets 0x2, while hv(1, 3, x) returns false.
                return onChangeItemDataFlag(fieldId);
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
    public final boolean onChangeItemDataFlag(int fieldId) {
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
                // Assigned, not ORed, so any pending 0x1 or 0x2 is replaced by 0x4.
                mDirtyFlags = 0x4L;
        }
        image.jY();
        label.jY();
        pw();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        label.setLifecycleOwner(lifecycleOwner);
    }

}
