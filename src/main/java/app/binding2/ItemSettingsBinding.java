/*
 * Concrete panel binding over a nine-slot array that kg_2.kg fills from the static tables. The
 * private constructor casts the slots into the PanelSummaryBinding fields and links the three
 * nested bindings back through sK. mDirtyFlags records pending work: hv sets a bit per watched
 * field, and jY sets a marker bit and cascades to the sub-header, title bar and footer before
 * calling pw. fR, fg and nN visit the same three children in that order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ItemSettingsBinding extends PanelSummaryBinding {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new kg_2.cD(9);
        // Slot 0 holds includes at slots 3 and 4, and slot 1 holds an include at slot 5. Layouts
        // and tag strings line up by position.
        sIncludes.u(0,
                new int[]{3, 4}, new int[]{R.layout.okl, R.layout.okf},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cefsyxc;876=599;"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cefsyxc9;9;77;<8")});
        sIncludes.u(1,
                new int[]{5}, new int[]{R.layout.oki},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cefsyxc7<7698594")});
        // Slots 2, 6, 7 and 8 come from view ids. Slot 2 is passed on as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ifm, 2);
        sViewsWithIds.put(R.id.fem, 6);
        sViewsWithIds.put(R.id.io3, 7);
        sViewsWithIds.put(R.id.fef, 8);
    }

    public long mDirtyFlags = -1;

    public ItemSettingsBinding(View rootView, eI bindingComponent) {
        this(bindingComponent, rootView, kg_2.kg(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    private ItemSettingsBinding(eI bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 become the three include bindings, and slot 1 the LinearLayout,
        // matching the parents in the include table.
        super(bindingComponent, root, (TextView) bindings[8], (TextViewBinding) bindings[3], (LabelBinding) bindings[4], (SimpleBinding) bindings[5], (LinearLayout) bindings[1], (View) bindings[2], (TextView) bindings[7]);
        if (subHeader != null) {
            subHeader.sK = this;
        }
        if (titleBar != null) {
            titleBar.sK = this;
        }
        if (footer != null) {
            footer.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        container.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Fields 0, 1 and 2 set bits 1, 2 and 4, each only when fieldId is 0. For example, hv(1, 0, x)
     * on flags of 8 yields 8 | 2 = 10 and returns true.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 4L;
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

    @Override
    public final void jY() {
        synchronized (this) {
            // 8 sits above the three field bits and marks everything dirty, so fR returns true
            // until fg resets the flags.
            mDirtyFlags = 8;
        }
        subHeader.jY();
        titleBar.jY();
        footer.jY();

        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (subHeader.fR()) return true;
        if (titleBar.fR()) return true;
        if (footer.fR()) return true;
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        subHeader.al();
        titleBar.al();
        footer.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        subHeader.nN(lifecycleOwner);
        titleBar.nN(lifecycleOwner);
        footer.nN(lifecycleOwner);
    }

}
