/*
 * Concrete control-panel binding over a single root: static tables describe which of twelve slots
 * hold included layouts and which hold views found by id, and the constructor casts those slots
 * into the base fields and links each sub-binding back to this one. Dirty state is a bit set: 0x1
 * to 0x10 mark changes reported through hv for five local fields, and 0x20 marks the rebind
 * requested by jY. fR, fg, jY and nN each act on this binding and then on all five included
 * bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class ControlPanelBindingImpl extends ControlPanelBinding {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve matches the slot count passed to kg; under key 0, slots 2, 3, 5 and 6 are paired
        // with four layouts, under key 1 slot 4 with one, and each listed slot is one the
        // constructor casts to an included binding type.
        sIncludes = new androidx.databinding.kg_2.cD(12);
        sIncludes.u(0, new int[]{2, 3, 5, 6},
                new int[]{R.layout.p5p, R.layout.p5j, R.layout.p5k,
                        R.layout.p5g},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cgvywlcfsrywchmepskcgsrxirxc6=<649=9="),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cgvywlcfsrywchmepskcgsrxirxc6558574;:5"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cgvywlcfsrywchmepskcgsrxirxc84<7<68;;"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cgvywlcfsrywchmepskcgsrxirxc556;588;49")
                });
        sIncludes.u(1, new int[]{4}, new int[]{R.layout.p5m}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cgvywlcfsrywchmepskcgsrxirxc5<965;564=")});
        // Slots 7 to 11 come from view ids; slot 7 (R.id.leq) becomes headerImage and slot 11
        // (R.id.ixm) becomes titleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leq, 7);
        sViewsWithIds.put(R.id.lev, 8);
        sViewsWithIds.put(R.id.lez, 9);
        sViewsWithIds.put(R.id.lcl, 10);
        sViewsWithIds.put(R.id.ixm, 11);
    }

    public ControlPanelBindingImpl(View root, androidx.databinding.eI bindingComponent) {
        // kg's result, requested with size 12 and both tables, is handed to the private
        // constructor for casting.
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ControlPanelBindingImpl(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairing: 4 panelBinding, 7 headerImage, 1 rootLayout, 5 headerBinding, 6
        // footerBinding, 2 bodyBinding, 3 bottomBinding, 11 titleView; slot 0 is the
        // ConstraintLayout whose tag is cleared below.
        super(bindingComponent, root, (BaseBinding2) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearTextBinding) bindings[5]
            , (DtTextBindingBase) bindings[6]
            , (DtTextLabelBase) bindings[2]
            , (DtTextLayoutBinding) bindings[3]
            , (DtTextView) bindings[11]
            );
        // Each non-null included binding gets this binding stored in its sK field.
        if (this.panelBinding != null) {
            this.panelBinding.sK = this;
        }
        this.rootLayout.setTag(null);
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        if (this.bodyBinding != null) {
            this.bodyBinding.sK = this;
        }
        if (this.bottomBinding != null) {
            this.bottomBinding.sK = this;
        }
        // Stores this binding under the keyed tag R.id.fxh on the root view; a keyed tag is kept
        // apart from the plain tag cleared on other views.
        root.setTag(R.id.fxh, this);
        // jY runs last, after every sub-binding is linked, because it also calls jY on all five of
        // them.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bodyBinding.fR()) {
            return true;
        }
        if (bottomBinding.fR()) {
            return true;
        }
        if (panelBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        bodyBinding.al();
        bottomBinding.al();
        panelBinding.al();
        headerBinding.al();
        footerBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        // Routes by local field id: 0 header, 1 body, 2 bottom and 3 footer each through its own
        // method, and 4 inline; every route marks dirty only when fieldId is 0. For example hv(2,
        // 0, x) ORs 0x4 into the flags and returns true, while hv(2, 3, x) or any local id past 4
        // returns false and leaves them unchanged.
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChanged(fieldId);
            case 1 :
                return onBodyBindingChanged(fieldId);
            case 2 :
                return onBottomBindingChanged(fieldId);
            case 3 :
                return onFooterBindingChanged(fieldId);
            // Local field 4 has no named handler; it sets 0x10, the last of the five change bits.
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * This and the three handlers below OR in one bit each, so bits set earlier survive; the
     * header's bit is 0x1.
     */
    public final boolean onHeaderBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBodyBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBottomBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        bodyBinding.jY();
        bottomBinding.jY();
        panelBinding.jY();
        headerBinding.jY();
        footerBinding.jY();
        pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        bodyBinding.nN(lifecycleOwner);
        bottomBinding.nN(lifecycleOwner);
        panelBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
