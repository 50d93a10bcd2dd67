/*
 * Concrete binding for InputBinding's layout, built like MainScreenBinding. INCLUDES and VIEW_IDS
 * describe a seven-slot array that the private constructor casts into the parent's fields. The
 * constructor then links the three nested bindings back through sK and runs jY. hv records a
 * change from child id n with a second argument of 0 as bit 1 << n in dirtyFlags. jY, fR, nN and
 * fg forward to list, inputRow and buttonRow in that order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class SearchBinding extends InputBinding {
    public static final kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bits 1, 2 and 4 mark changes from buttonRow, inputRow and list. jY sets 8, the constructor
     * starts at -1, and fg resets to 0.
     */
    public long dirtyFlags;

    public final boolean onChangeButtonRow(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeInputRow(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    static {
        kg_2.cD includedLayouts = new kg_2.cD(7);
        INCLUDES = includedLayouts;
        // Slots 2 and 4 become list and buttonRow, and slot 3 in the next call becomes inputRow.
        // VIEW_IDS then puts i8v in slot 5 (icon) and i8y in slot 6 (title).
        includedLayouts.u(0, new int[]{2, 4}, new int[]{R.layout.ot7, R.layout.ot4}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwievglc956=<;9:5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwievglc;;94:97;=")});
        INCLUDES.u(1, new int[]{3}, new int[]{R.layout.ot3}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwievglc5:;=8;=:47")});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.i8v, 5);
        sparseIntArray.put(R.id.i8y, 6);
    }

    public SearchBinding(View view, eI component) {
        // The layout's views are mapped once and handed on to the constructor below.
        this(view, component, kg_2.kg(component, view, 7, INCLUDES, VIEW_IDS));
    }

    /**
     * Slot 1 is the LinearLayout layout, and slot 0 is a ConstraintLayout whose tag is cleared.
     * The array is read up to index 6, matching the 7 passed above. list and buttonRow must be
     * non-null because InputBinding dereferences them.
     */
    private SearchBinding(View view, eI component, Object[] bindings) {
        super(component, view, (LinearLayout) bindings[1], (InputRowBinding) bindings[3], (TextView) bindings[6], (ImageView) bindings[5], (ListBinding) bindings[2], (ButtonRowBinding) bindings[4]);
        this.dirtyFlags = -1L;
        this.layout.setTag(null);
        kg_2 inputRowBinding = this.inputRow;
        if (inputRowBinding != null) {
            inputRowBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        kg_2 listBinding = this.list;
        if (listBinding != null) {
            listBinding.sK = this;
        }
        kg_2 buttonRowBinding = this.buttonRow;
        if (buttonRowBinding != null) {
            buttonRowBinding.sK = this;
        }
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int i, int i2, Object obj) {
        // Example: hv(2, 0, x) sets bit 4 and returns true, while hv(2, 3, x) and hv(5, 0, x) both
        // return false.
        if (i == 0) {
            ButtonRowBinding buttonRowBinding = (ButtonRowBinding) obj;
            return onChangeButtonRow(i2);
        }
        if (i == 1) {
            InputRowBinding inputRowBinding = (InputRowBinding) obj;
            return onChangeInputRow(i2);
        }
        if (i != 2) {
            return false;
        }
        ListBinding listBinding = (ListBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // 8 is one bit above the three child bits and overwrites them. The children are then
            // reset before pw runs.
            this.dirtyFlags = 8L;
        }
        this.list.jY();
        this.inputRow.jY();
        this.buttonRow.jY();
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            // Only the flag read is locked. list, inputRow and buttonRow are then asked in that
            // order, stopping at the first true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.list.fR() || this.inputRow.fR() || this.buttonRow.fR()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner contextHolder) {
        super.nN(contextHolder);
        this.list.nN(contextHolder);
        this.inputRow.nN(contextHolder);
        this.buttonRow.nN(contextHolder);
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.list.al();
        this.inputRow.al();
        this.buttonRow.al();
    }

    /**
     * Accepts every argument and returns true without changing any state.
     */
    @Override // androidx.databinding.kg_2
    public final boolean m3(int i, Object obj) {
        return true;
    }
}
