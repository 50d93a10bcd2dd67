/*
 * Fills ContentRowBinding from a six-slot layout with two included layouts, two id-bearing
 * TextViews and two ConstraintLayouts. The static block registers one include under slot 0 and
 * another under slot 1, and the private constructor maps the resulting array onto the superclass
 * fields. thirdItem owns bit 1 and secondItem bit 2, both set through hv. jY writes 4, and fR and
 * fg read and clear the flags under this object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class SummaryItemBinding extends ContentRowBinding {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.kg_2.cD(6);
String[] thirdItemIncludes = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwtimgicrsxcirsyklc5;=<4=;<55")
    };
        // Slot 0 owns the include in slot 3, registered with its own name array. The next call
        // registers slot 1's include in slot 2.
        sIncludes.u(0, new int[]{3}, new int[]{R.layout.j5p}, thirdItemIncludes);
String[] secondItemIncludes = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwtimgicrsxcirsyklc7=55;5777")
    };
        sIncludes.u(1, new int[]{2}, new int[]{R.layout.j5k}, secondItemIncludes);

        sViewsWithIds = new SparseIntArray();
        // The TextViews in slots 4 and 5 are found by id and passed to the superclass in the order
        // 5, then 4.
        sViewsWithIds.put(R.id.i1o, 4);
        sViewsWithIds.put(R.id.ijy, 5);
    }

    public long mDirtyFlags = -1L;

    public SummaryItemBinding(View root, androidx.databinding.eI component) {
        this(component, root, androidx.databinding.kg_2.kg(component, root, 6, sIncludes, sViewsWithIds));
    }

    private SummaryItemBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        // Slot 1 becomes contentLayout, slot 3 thirdItem and slot 2 secondItem, so the field names
        // do not follow slot order.
        super(component, root, (ConstraintLayout) bindings[1], (SummaryCardBinding) bindings[3], (TextView) bindings[5],
            (SummaryImageBinding) bindings[2], (TextView) bindings[4]);
        this.contentLayout.setTag(null);
        // Both includes get this binding in sK. fR, fg, jY and nN later call them without null
        // checks.
        if (this.thirdItem != null) {
            this.thirdItem.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.secondItem != null) {
            this.secondItem.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondItem.fR()) {
            return true;
        }
        if (thirdItem.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        secondItem.al();
        thirdItem.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                SummaryCardBinding changedThirdItem = (SummaryCardBinding) object;
                return onChangeThirdItem(fieldId);
            }
            case 1: {
                SummaryImageBinding changedSecondItem = (SummaryImageBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Overwrites the flags with 4, clearing bits 1 and 2, then calls jY on both includes
            // and pw on this binding.
            mDirtyFlags = 4;
        }
        secondItem.jY();
        thirdItem.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        secondItem.nN(lifecycleOwner);
        thirdItem.nN(lifecycleOwner);
    }

    public final boolean onChangeThirdItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
