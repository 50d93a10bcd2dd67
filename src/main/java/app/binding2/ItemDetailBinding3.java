/*
 * Concrete screen binding over a ten-slot array that kg_2.kg fills from the static tables; the
 * private constructor casts the slots into the AbstractScreenBinding fields. Four nested include
 * bindings, all under slot 1, are linked back to this object through their sK fields. mDirtyFlags
 * tracks pending work. hv sets one bit per watched field, and jY marks everything and cascades to
 * all four children before calling pw. fR checks this object and then each child, and fg clears
 * the flags and calls al on each child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ItemDetailBinding3 extends AbstractScreenBinding {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 carries four includes at slots 2 to 5. Each slot is paired by position with a
        // layout and a tag string.
        sIncludes = new kg_2.cD(10);
        sIncludes.u(1,
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.owj, R.layout.owl, R.layout.owm, R.layout.owg},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkcoiitc8::79866="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkcoiitc58899=:758"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkcoiitc5;:847::<7"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkcoiitc5:69695496")});
        // The ids map to slots 6 to 9. The constructor reads slots 7, 8 and 9 as text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i1o, 6);
        sViewsWithIds.put(R.id.iu_, 7);
        sViewsWithIds.put(R.id.ip_, 8);
        sViewsWithIds.put(R.id.is7, 9);
    }

    public long mDirtyFlags = -1;

    public ItemDetailBinding3(View rootView, eI bindingComponent) {
        this(bindingComponent, rootView, kg_2.kg(bindingComponent, rootView, 10, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding3(eI bindingComponent, View root, Object[] bindings) {
        // The casts must match the tables: slots 2 to 5 are the four include bindings, and slot 1
        // is the ConstraintLayout that holds them.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (PlaceholderBindingBase) bindings[5], (ThumbBaseBinding) bindings[2], (PhotoBaseBinding) bindings[3], (BadgeBaseBinding) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9]);
        rootLayout.setTag(null);
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        if (controlsBinding != null) {
            controlsBinding.sK = this;
        }
        if (artworkBinding != null) {
            artworkBinding.sK = this;
        }
        if (footerBinding != null) {
            footerBinding.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Local fields 0 to 3 each own one bit (1, 2, 4 and 8), and a change counts only when fieldId
     * is 0. For example, hv(2, 0, x) sets bit 4 and returns true, while hv(2, 5, x) returns false.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeField0(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeField1(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeField2(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 16 is the bit above the four field bits, so the flags stay nonzero and fR reports
            // pending work until fg runs.
            mDirtyFlags = 16;
        }
        controlsBinding.jY();
        artworkBinding.jY();
        footerBinding.jY();
        headerBinding.jY();

        pw();
    }

    /**
     * Stops at the first source of pending work, checking this object's flags before any child.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (controlsBinding.fR()) return true;
        if (artworkBinding.fR()) return true;
        if (footerBinding.fR()) return true;
        if (headerBinding.fR()) return true;
        return false;
    }

    /**
     * Accepts any variable id and value without storing them, and always returns true.
     */
    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        controlsBinding.al();
        artworkBinding.al();
        footerBinding.al();
        headerBinding.al();
    }

    /**
     * The owner goes to the base class first, then to each nested binding in the same order jY
     * uses.
     */
    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        controlsBinding.nN(lifecycleOwner);
        artworkBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
    }

}
