/*
 * Binds a layout whose slot 0 is cast to a ConstraintLayout, slot 1 to a nested EditBaseBinding
 * and slot 2 to a TextView, and keeps a dirty word next to that nested binding's own state. The
 * static block registers slot 1 in includes and maps R.id.ivs to slot 2 in viewIds. The public
 * constructor passes both tables to kg_2.kg, and the private one unpacks the array it returns. fR,
 * fg, jY and nN each act on this object first and then on the nested binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ConstraintLayoutBinding extends WrapperBindingBase {

    public static final kg_2.cD includes;
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all 64 bits set, so fR reports true from the start; the constructor's call to jY
     * then replaces this with 2.
     */
    public long dirtyBits = -1L;

    static {
        includes = new kg_2.cD(3);
        // Builds a 44-character name one char at a time; the loop bound equals the literal's
        // length, so a longer bound would make charAt throw.
        char[] chars = new char[44];
        for (int i = 0; i < 44; i++) {
            int c = "i|xvegxcmrgpyhichmepskciewxivcikkc64<5:=<497".charAt(i);
            // Characters from 33 to 127 are shifted back; all others are kept as they are
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    // Raising a negative result by 94 before adding 33 keeps the stored char from
                    // dropping below 33.
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] strArr = {new String(chars)};
        // Slot 1 is declared as an included layout, R.layout.oz7, under the single name built
        // above.
        includes.u(0, new int[]{1}, new int[]{R.layout.oz7}, strArr);
        // Slot 2 is the view with id R.id.ivs, which the private constructor casts to TextView.
        viewIds.put(R.id.ivs, 2);
    }

    public ConstraintLayoutBinding(View root, eI component) {
        // Passes 3 as the slot count, which matches indices 0 to 2 read by the private
        // constructor.
        this(root, component, kg_2.kg(component, root, 3, includes, viewIds));
    }

    private ConstraintLayoutBinding(View root, eI component, Object[] objects) {
        super(component, root,
                (EditBaseBinding) objects[1],
                (TextView) objects[2]);
        // Points the nested binding's sK field at this object; this step is skipped when slot 1
        // produced no binding.
        kg_2 binding = this.includedBinding;
        if (binding != null) {
            binding.sK = this;
        }
        ((ConstraintLayout) objects[0]).setTag(null);
        // Stores this binding on the root view under R.id.fxh, so getTag(R.id.fxh) on that view
        // returns it.
        root.setTag(R.id.fxh, this);
        // Runs last because jY uses includedBinding, which only exists after the super call has
        // returned.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyBits != 0L) {
                return true;
            }
        }
        // The nested check runs outside this object's lock, so a clean parent still reports true
        // while the nested binding is dirty.
        if (this.includedBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyBits = 0L;
        }
        // The nested binding's al runs after this object's bits are cleared, so the clear reaches
        // both levels.
        this.includedBinding.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Sets bit value 2; a later field-0 change in hv ORs in bit 0, so a reset followed by
            // that change gives 3.
            this.dirtyBits = 2L;
        }
        this.includedBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        // Returns true for every id and object without inspecting them.
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is handled here; its object is cast to EditBaseBinding, and any other
        // id returns false with no bits touched.
        if (localFieldId != 0) {
            return false;
        }
        EditBaseBinding binding = (EditBaseBinding) object;
        // Only fieldId 0 sets bit 0 and reports a change; other field ids leave the bits alone and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyBits |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        // The same owner goes to this binding first and then to the nested binding, so both share
        // it.
        this.includedBinding.nN(lifecycleOwner);
    }
}
