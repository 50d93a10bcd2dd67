/*
 * Binds the home screen layout: slot 0 is the root ConstraintLayout, slots 1 to 5 hold five
 * included child bindings, and slots 6 to 10 hold id-mapped views, with the RecyclerView at slot
 * 10. The constructor gathers eleven slots through kg_2.kg and hands them to HomeScreenBindingBase
 * in that class's parameter order. It then links each child back through sK and calls jY.
 * dirtyFlags gives each child one bit, from 0x1 to 0x10, and jY sets it to 0x20. fR, fg, jY and nN
 * walk the children in the order toolbar, header, name, footer, stats.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class HomeScreenBinding extends HomeScreenBindingBase {

    public static final kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots pair with layouts by index: 1 with o1e, 2 with o18, 3 with o19, 4 with o1b and 5
        // with o1d, each also taking the string at the same position.
        INCLUDES = new kg_2.cD(11);
        INCLUDES.u(0,
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.o1e, R.layout.o18, R.layout.o19, R.layout.o1b, R.layout.o1d},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskchemp}cxewocywivc5;6=<4::46"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskchemp}cxewocywivc546=<:8<7:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskchemp}cxewocywivc585;4:=4::"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskchemp}cxewocywivc5;874:54=;"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskchemp}cxewocywivc584566=<79")});
        // Slot 6 is cast to View, 7 and 8 to ImageView, 9 to TextView and 10 to RecyclerView in
        // the constructor, so these indexes must stay in step with those casts.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.oau, 6);
        VIEW_IDS.put(R.id.lju, 7);
        VIEW_IDS.put(R.id.lks, 8);
        VIEW_IDS.put(R.id.o3x, 9);
        VIEW_IDS.put(R.id.lnm, 10);
    }

    /**
     * All bits are set until jY replaces them with 0x20 at the end of construction.
     */
    public long dirtyFlags = -1L;

    public HomeScreenBinding(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 11,
                INCLUDES, VIEW_IDS));
    }

    // bindings holds the views and included bindings mapped from the layout
    private HomeScreenBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slots are passed out of order: 1 is the toolbar, 3 the name, 5 the stats, 2 the header
        // and 4 the footer binding. A slot that does not match its cast throws ClassCastException.
        super(bindingComponent, root, (DataBindingBase) bindings[1], (ImageView) bindings[7], (ImageBinding2) bindings[3], (ItemImageBinding) bindings[5], (ImageView) bindings[8], (RecyclerView) bindings[10], (LinearPanelBinding) bindings[2], (LabelBinding5) bindings[4], (TextView) bindings[9], (View) bindings[6]);
        kg_2 toolbar = toolbarBinding;
        if (toolbar != null) {
            // Each child is linked back through sK only when its field is non-null.
            toolbar.sK = this;
        }
        kg_2 name = nameBinding;
        if (name != null) {
            name.sK = this;
        }
        kg_2 stats = statsBinding;
        if (stats != null) {
            stats.sK = this;
        }
        kg_2 header = headerBinding;
        if (header != null) {
            header.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        kg_2 footer = footerBinding;
        if (footer != null) {
            footer.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // The first child whose fR returns true stops the remaining checks; only if all five are
        // false does this return false.
        if (toolbarBinding.fR()) return true;
        if (headerBinding.fR()) return true;
        if (nameBinding.fR()) return true;
        if (footerBinding.fR()) return true;
        if (statsBinding.fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Children are reset with al in the same order that fR checks them.
        toolbarBinding.al();
        headerBinding.al();
        nameBinding.al();
        footerBinding.al();
        statsBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        // Local field ids map to children and bits as follows: 0 header sets 0x1, 1 footer sets
        // 0x2, 2 name sets 0x4, 3 toolbar sets 0x8, and 4 stats sets 0x10. Only fieldId 0 counts;
        // for example, hv(3, 0, x) sets 0x8 and returns true, while hv(3, 2, x) returns false.
        switch (localFieldId) {
            case 0: {
                LinearPanelBinding header = (LinearPanelBinding) variable;
                return onChangeUser(fieldId);
            }
            case 1: {
                LabelBinding5 footer = (LabelBinding5) variable;
                return onChangeStatus(fieldId);
            }
            case 2: {
                ImageBinding2 name = (ImageBinding2) variable;
                return onChangeLabel(fieldId);
            }
            case 3: {
                DataBindingBase toolbar = (DataBindingBase) variable;
                return onChangePhoto(fieldId);
            }
            case 4: {
                ItemImageBinding stats = (ItemImageBinding) variable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Each of these helpers ORs its own bit in under the lock and returns true for fieldId 0, and
     * returns false otherwise. This one, bit 0x1, is reached from localFieldId 0, the header
     * child.
     */
    public final boolean onChangeUser(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, reached from localFieldId 1, the footer child.
     */
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, reached from localFieldId 2, the name child.
     */
    public final boolean onChangeLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, reached from localFieldId 3, the toolbar child.
     */
    public final boolean onChangePhoto(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // This is an assignment rather than an OR, so any bits set by hv before this call are
            // dropped in favor of 0x20.
            dirtyFlags = 0x20L;
        }
        toolbarBinding.jY();
        headerBinding.jY();
        nameBinding.jY();
        footerBinding.jY();
        statsBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Every variable id is accepted and the value is ignored.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The owner reaches the superclass before the five children.
        super.nN(owner);
        toolbarBinding.nN(owner);
        headerBinding.nN(owner);
        nameBinding.nN(owner);
        footerBinding.nN(owner);
        statsBinding.nN(owner);
    }
}
