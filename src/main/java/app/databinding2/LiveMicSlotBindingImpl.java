/*
 * Binding for a layout whose kg(...) result has two entries: a LinearLayout at index 0, whose tag
 * is cleared, and an included SlotTextBinding at index 1, stored as contentBinding. Dirty state
 * spans both bindings: fR() checks its own flags and then contentBinding, jY() sets 0x2 and marks
 * contentBinding, and hv() for localFieldId 0 sets bit 0x1. sIncludes is built once in the static
 * block and passed to kg(...) with no view-id map.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveMicSlotBindingImpl extends SlotContentBinding {

    public static final kg_2.cD sIncludes;
    static {
        // 2 matches the count passed to kg(...) in the constructor.
        sIncludes = new kg_2.cD(2);

        // Rotate each printable character back by a fixed offset
        char[] chars = new char[46];
        // Java's % keeps the dividend's sign, so the +94 step is needed: a code of 33 gives 33 -
        // 37 = -4, -4 % 94 = -4, then +94 = 90 and +33 = 123. Every code in 33..127 therefore
        // lands in 33..126.
        for (int i = 0; i < 46; i++) {
            int c = "i|xvegxcmrgpyhiczmi{ckeqic{srcjpsexc59696:5795".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        String[] decoded = {new String(chars)};
        // Index 1 with R.layout.p50 pairs with bindings[1], which the constructor casts to
        // SlotTextBinding.
        sIncludes.u(0, new int[] {1}, new int[] {R.layout.p50}, decoded);
    }

    public long dirtyFlags = -1;

    public LiveMicSlotBindingImpl(@NonNull View _root, @NonNull eI bindingComponent) {
        this(bindingComponent, _root, kg(bindingComponent, _root, 2, sIncludes, null));
    }

    // The LinearLayout at index 0 is used only to clear its tag; no field keeps it.
    private LiveMicSlotBindingImpl(eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((SlotTextBinding) bindings[1]));

        ((LinearLayout) bindings[0]).setTag(null);

        kg_2 included = contentBinding;

        if (included != null) {
            included.sK = this;
        }

        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (contentBinding.fR()) {
            return true;
        }

        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Reached only after the lock on this binding has been released.
        contentBinding.al();
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        contentBinding.jY();
        pw();
    }

    @Override
    public boolean m3(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void nN(@Nullable LifecycleOwner owner) {
        super.nN(owner);
        contentBinding.nN(owner);
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Any other localFieldId falls through to false.
                return onChangeContentBinding((SlotTextBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 ORs in 0x1, keeping the 0x2 bit that jY() may have set; any other fieldId leaves
    // the flags unchanged and returns false.
    private boolean onChangeContentBinding(SlotTextBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
