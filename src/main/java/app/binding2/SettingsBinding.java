/*
 * Binds a layout with three includes (list, footer, header) and five plain views, with no
 * variables. Changes reported by includes set bits 0x1, 0x2 and 0x4 in dirtyFlags through hv, and
 * jY sets the single invalidate-all bit 0x8. fR reports pending work when any bit is set or any
 * include has some. fg clears the mask without reading it and runs al on each include, so every
 * pass does the same work.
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

import app.strings.StringTable;

public final class SettingsBinding extends BaseInfoBinding  {

    public static final kg_2.cD includes = new kg_2.cD(10);
    public static final SparseIntArray viewIds;
    static {
        // Slots 2 and 3 (ListItemBinding, FooterItemBinding) are registered with 0, the
        // ConstraintLayout at boundViews[0]. Slot 4 (HeaderItemBinding) is registered with 1, the
        // LinearLayout at boundViews[1].
        includes.u(0,
            new int[] {2, 3},
            new int[] {R.layout.oqd, R.layout.oq5},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cerglsvcvigsvhc<684<;5;5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cerglsvcvigsvhc5=:6754665")});
        includes.u(1,
            new int[] {4},
            new int[] {R.layout.oq8},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cerglsvcvigsvhc8757<59=7")});
        // Plain views take slots 5–9, which gives the count of 10 for slots 0–9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.if2, 5);
        viewIds.put(R.id.i78, 6);
        viewIds.put(R.id.ize, 7);
        viewIds.put(R.id.l1l, 8);
        viewIds.put(R.id.i9h, 9);
    }

    public SettingsBinding(View view, eI bindingComponent) {
        this(bindingComponent, view, kg_2.kg(bindingComponent, view, 10, includes, viewIds));
    }

    private SettingsBinding(eI bindingComponent, View view, Object[] boundViews) {
        // Slots reach the superclass in the order 4, 8, 2, 6, 9, 5, 3, 7, not in slot order. A
        // wrong index here casts the wrong view and throws ClassCastException.
        super(bindingComponent, view, (HeaderItemBinding) boundViews[4], (TextView) boundViews[8], (ListItemBinding) boundViews[2], (ImageView) boundViews[6], (TextView) boundViews[9], (ConstraintLayout) boundViews[5], (FooterItemBinding) boundViews[3], (TextView) boundViews[7]);
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        ((ConstraintLayout) boundViews[0]).setTag(null);
        ((LinearLayout) boundViews[1]).setTag(null);
        if (this.listBinding != null) {
            this.listBinding.sK = this;
        }
        if (this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // Any pending bits are replaced with 0x8 before list, footer and header are
                // invalidated in that order.
                dirtyFlags = 0x8L;
        }
        listBinding.jY();
        footerBinding.jY();
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (listBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // No variable is bound here, yet every id with any value returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        listBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // For fieldId 0, the bit set is 1 << localFieldId: header 0x1, list 0x2, footer 0x4. A
        // call such as hv(2, 1, f) returns false.
        switch (localFieldId) {
            case 0 :
                HeaderItemBinding changedHeader = (HeaderItemBinding) object;
                return onChangeHeaderBinding(fieldId);
            case 1 :
                ListItemBinding changedList = (ListItemBinding) object;
                return onChangeListBinding(fieldId);
            case 2 :
                return onChangeFooterBinding((FooterItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterBinding(FooterItemBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            // The mask is cleared without a snapshot because no bit changes what follows. al then
            // runs on list, footer and header.
            this.dirtyFlags = 0;
        }
        listBinding.al();
        footerBinding.al();
        headerBinding.al();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderBinding
        flag 1 (0x2L): ListBinding
        flag 2 (0x4L): FooterBinding
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
