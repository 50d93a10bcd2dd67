/*
 * Binds a layout whose root ConstraintLayout at slot 0 hosts one included ItemBodyBinding at slot
 * 1 and an id-mapped ImageView at slot 2. The static block builds the include's tag string at
 * class load. The constructors then gather three slots through kg_2.kg and pass them to
 * ImageBaseBinding. After that they link the child back through sK, tag the root with R.id.fxh and
 * call jY. dirtyFlags uses 0x1 for a change reported by the child, and jY sets it to 0x2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ToolbarBinding extends ImageBaseBinding {

    public static final kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new kg_2.cD(3);
        // shifts each printable character of the literal to build the included layout tag
        char[] chars = new char[51];
        // The loop bound matches the literal's length of 51; a larger bound would make charAt
        // throw StringIndexOutOfBoundsException.
        for (int i = 0; i < 51; i++) {
            int code = "i|xvegxcmrgpyhichmepskci|glerkicxsscqyglc548:7=8;:7".charAt(i);
            // Only codes from 33 to 127 go through DB.hW with the arguments 33, 4 and 94; any
            // other character is copied unchanged.
            if (code <= 127 && code >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                // A negative result has 94 added before the offset of 33 is put back.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // A single include: slot 1 with R.layout.o03 and the string built above.
        INCLUDES.u(0,
                new int[]{1},
                new int[]{R.layout.o03},
                new String[]{new String(chars)});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lbr, 2);
    }

    /**
     * All bits are set until jY assigns 0x2 at the end of construction.
     */
    public long dirtyFlags = -1L;

    public ToolbarBinding(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 3,
                INCLUDES, VIEW_IDS));
    }

    // bindings holds the views and included bindings mapped from the layout
    private ToolbarBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slot 1 must hold the ItemBodyBinding and slot 2 the ImageView, or these casts throw
        // ClassCastException.
        super(bindingComponent, root, (ItemBodyBinding) bindings[1], (ImageView) bindings[2]);
        kg_2 contentBinding = (ItemBodyBinding) content;
        if (contentBinding != null) {
            contentBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // The child is not null-checked here, unlike in the constructor.
        if (((ItemBodyBinding) content).fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ((ItemBodyBinding) content).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        // Only localFieldId 0 with fieldId 0 marks a change: hv(0, 0, x) ORs in 0x1 and returns
        // true, and every other pair returns false.
        switch (localFieldId) {
            case 0: {
                ItemBodyBinding contentBinding = (ItemBodyBinding) variable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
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
            // Assignment discards any 0x1 left by hv before the child is reset and pw runs.
            dirtyFlags = 0x2L;
        }
        ((ItemBodyBinding) content).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The owner reaches the superclass first, then the included child.
        super.nN(owner);
        ((ItemBodyBinding) content).nN(owner);
    }
}
