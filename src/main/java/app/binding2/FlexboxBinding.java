/*
 * Binds a FlexboxLayout plus one included child binding: a static table pairs slot 1 with layout
 * oz8 and a string built at class load, and the constructor maps two slots, links the child back
 * to this binding and marks itself and the child dirty. jY, fR and nN act on this binding and then
 * on the child; fg zeroes the flags and then calls the child's al(). Bit 0x1 records a change
 * reported for watched field 0 and 0x2 a full invalidation.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.google.android.flexbox.FlexboxLayout;
import com.syradex.lite.vibe.app.R;

public final class FlexboxBinding extends SingleIncludeBindingBase {

    /**
     * Sized 2, the same slot count the public constructor passes to kg_2.kg.
     */
    public static final kg_2.cD sIncludes = new kg_2.cD(2);
    public long dirtyFlags = -1;

    static {
        // Shifts each printable character back by 37 within the printable ASCII range.
        char[] chars = new char[43];
        for (int index = 0; index < 43; index++) {
            int ch = "i|xvegxcmrgpyhichmepskciewxivcikkc759<4598;".charAt(index);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                // Java's % keeps the sign of the dividend, so codes 33 to 36 go negative and are
                // wrapped: 35 gives -2, then 92, then 125.
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String[] includes = {new String(chars)};
        sIncludes.u(0, new int[] {1}, new int[] {R.layout.oz8}, includes);
    }

    public FlexboxBinding(View root, eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 2, sIncludes, null));
    }

    // The views are mapped before the base constructor runs.
    private FlexboxBinding(View root, eI bindingComponent, Object[] beans) {
        super(bindingComponent, root, (IncludedLabelBinding)beans[1]);
        ((FlexboxLayout)beans[0]).setTag(null);
        kg_2 label = childBinding;
        // Skipped when childBinding is null.
        if(label != null) {
            label.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        childBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (childBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((IncludedLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(IncludedLabelBinding Label, int fieldId) {
        // Only field id 0 ORs in 0x1, e.g. 0x2 becomes 0x3; other ids change nothing and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        childBinding.nN(lifecycleOwner);
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        childBinding.al();
    }

}
