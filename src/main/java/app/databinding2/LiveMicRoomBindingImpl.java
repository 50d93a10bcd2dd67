/*
 * Binding for a layout built from three entries returned by kg(...): a ConstraintLayout at index
 * 0, an included LabelBinding6 at index 1 and a TextView at index 2. Its dirty state combines its
 * own dirtyFlags with the included binding's. fR() checks both, jY() marks both, and a change
 * reported through hv() for localFieldId 0 sets bit 0x1. The static block prepares sIncludes and
 * sViewsWithIds once, when the class is initialised, and the constructor passes both to kg(...).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveMicRoomBindingImpl extends SeatContentBinding {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Created with 3, the same count the constructor passes to kg(...).
        sIncludes = new kg_2.cD(3);

        // Rotate each printable character back by a fixed offset
        char[] chars = new char[52];
        // Codes outside 33..127 are copied unchanged; for the rest, a negative DB.hW result is
        // raised by 94 before 33 is added back. If the bound exceeded the literal's length, charAt
        // would throw StringIndexOutOfBoundsException.
        for (int i = 0; i < 52; i++) {
            int c = "i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c84;8<7475".charAt(i);
            if (c <= 127 && c >= 33) {
                int rotated = DB.hW(c, 33, 4, 94);
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        String[] decoded = {new String(chars)};
        // Index 1 and R.layout.jtw here pair with bindings[1], which the constructor casts to
        // LabelBinding6.
        sIncludes.u(0, new int[] {1}, new int[] {R.layout.jtw}, decoded);
        sViewsWithIds = new SparseIntArray();
        // Index 2 is the slot the constructor casts to TextView for titleText.
        sViewsWithIds.put(R.id.ijg, 2);
    }

    public long dirtyFlags = -1;

    public LiveMicRoomBindingImpl(@NonNull View _root, @NonNull eI bindingComponent) {
        this(bindingComponent, _root, kg(bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private LiveMicRoomBindingImpl(eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ConstraintLayout) bindings[0]), ((TextView) bindings[2]), ((LabelBinding6) bindings[1]));
        rootLayout.setTag(null);

        kg_2 included = itemBinding;

        if (included != null) {
            // Gives the included binding a reference to this one through its sK field; this step
            // is skipped when it is null.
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

        // Queried after this binding's lock is released, so that lock is not held while the
        // included binding is checked.
        if (itemBinding.fR()) {
            return true;
        }

        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        itemBinding.al();
    }

    @Override
    public void jY() {
        synchronized (this) {
            // 0x2 is a separate bit from the 0x1 that onChangeItemBinding sets; either bit makes
            // fR() true.
            dirtyFlags = 0x2L;
        }
        itemBinding.jY();
        pw();
    }

    @Override
    public boolean m3(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void nN(@Nullable LifecycleOwner owner) {
        super.nN(owner);
        // Forwards the same owner so the included binding receives it as well.
        itemBinding.nN(owner);
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBinding((LabelBinding6) object, fieldId);
        }
        return false;
    }

    // Only fieldId 0 marks this binding dirty, by OR-ing in 0x1 so that bits already set are kept;
    // any other fieldId returns false.
    private boolean onChangeItemBinding(LabelBinding6 ItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
