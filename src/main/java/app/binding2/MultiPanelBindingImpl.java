/*
 * Binding for a ConstraintLayout root with two included bindings, an EditTextItemBase and a
 * TextBinding, inherited from PairBindingBase as editBinding and footerBinding. The constructor
 * takes them from slots 1 and 2 of the array returned by kg_2.kg, assigns this binding to sK on
 * each non-null child, and calls jY. After that, a change to field 0 of the edit or footer child
 * sets bit 0x1 or 0x2. jY sets 0x4 and calls jY on both children, fR checks its own bits and then
 * each child, and fg clears the bits and calls al on both children.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class MultiPanelBindingImpl extends PairBindingBase {

    public static final kg_2.cD spec;
    
    static {
        // Three slots: the ConstraintLayout root at 0 and the two includes at 1 and 2.
        spec = new kg_2.cD(3);
        String[] _tags = {
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc;94::8887"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc564<84<99;")};
        // Slot 1 pairs with R.layout.ozl and the first tag, and slot 2 pairs with R.layout.o1u and
        // the second.
        spec.u(0, new int[]{1, 2}, new int[]{R.layout.ozl, R.layout.o1u}, _tags);
    }
    
    
    
    public long dirtyFlags;

    public MultiPanelBindingImpl(View root, eI _bindingComponent) {
        // 3 matches the size of spec and the three indices read by the next constructor.
        this(root, _bindingComponent, kg_2.kg(_bindingComponent, root, 3, spec, null));
    }

    private MultiPanelBindingImpl(View root, eI _bindingComponent, Object[] bindings) {
        // Slot 1 must hold an EditTextItemBase and slot 2 a TextBinding, otherwise the casts throw
        // ClassCastException.
        super(_bindingComponent, root, (EditTextItemBase) bindings[1], (TextBinding) bindings[2]);
        // All bits are set here, until jY at the end of the constructor replaces them with 0x4.
        dirtyFlags = -1;
        
        // The null checks let construction continue when a child slot is empty.
        if(editBinding != null)
        {
            editBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        if(footerBinding != null)
        {
            footerBinding.sK = this;
        }
        // Stores this binding on the root under the key R.id.fxh.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        editBinding.al();
        footerBinding.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.editBinding.nN(lifecycleOwner);
        this.footerBinding.nN(lifecycleOwner);
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // 0x4 sits above the child bits 0x1 and 0x2, so it never overlaps them.
            dirtyFlags = 0x4L;
        }
        this.editBinding.jY();
        this.footerBinding.jY();
        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object _localFieldObject) {
        // Local field 0 is the edit binding and 1 is the footer. Any other id returns false.
        switch (localFieldId) {
            case 0 : {
                EditTextItemBase editItem = (EditTextItemBase) _localFieldObject;
                return onEditBindingChange(fieldId);
            }
            case 1 :
                return onFooterBindingChange((TextBinding) _localFieldObject,fieldId);
            default: 
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1 and reports a change.
     */
    public final boolean onEditBindingChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: 
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x2. The footer argument is not read.
     */
    private boolean onFooterBindingChange(TextBinding footer, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: 
        }
        return false;
    }

    @Override
    public final boolean fR() {
        // Its own bits are checked under the lock, then the edit child, then the footer child,
        // stopping at the first true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (editBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId
        , Object variable) {
        boolean _isVariableSet = true;
        // Every variable id is reported as set, and nothing is stored.
        return _isVariableSet;
    }

}
