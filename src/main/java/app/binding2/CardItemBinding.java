/*
 * Concrete binding for a layout whose root LinearLayout holds one included layout and one
 * ImageView found by id. The static block builds the include table and the id map once per class.
 * The constructor resolves the three binding slots, links the include back to this binding and
 * calls jY. Dirty state is a long bit set guarded by synchronized(this): hv sets 0x1 for a change
 * on the include, jY sets 0x2, fg clears it to zero, and fR reports dirty when either this binding
 * or the include is.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syradex.lite.vibe.app.R;

public final class CardItemBinding extends AbstractPanelBinding  {

    public static final androidx.databinding.kg_2.cD includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, the same count handed to kg in the public constructor: index 0 is the root
        // LinearLayout, 1 the include and 2 the ImageView.
        includes = new androidx.databinding.kg_2.cD(3);
        // Rotate each printable ASCII character back within the 94-character range
        char[] decoded = new char[38];
        for (int index = 0; index < 38; index++) {
            int character = "i|xvegxcmrgpyhichmepskckvehic9=9:::=5:".charAt(index);
            // Characters outside 33 to 127 are copied to the output unchanged.
            if (character <= 127 && character >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(character, 33, 4, 94);
                // A negative helper result gets 94 added before the 33 offset is restored.
                if (shifted < 0) {
                    shifted += 94;
                }
                character = shifted + 33;
            }
            decoded[index] = (char) character;
        }
        // Registers binding index 1 with layout owo for slot 0, together with the string built
        // above. That string comes from fixed input, so it is the same on every run.
        includes.u(0,
            new int[] {1},
            new int[] {R.layout.owo},
            new String[] {new String(decoded)});
        sViewsWithIds = new SparseIntArray();
        // The view with id leq goes to index 2, which the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.leq, 2);
    }

    /**
     * Starts with all 64 bits set; the jY call in the constructor then replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull View root, @Nullable androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private CardItemBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExpandedBindingBase) bindings[1], (ImageView) bindings[2]);
        // This check only guards the link assignment; jY, fR, nN and fg all call includeBinding
        // without a check.
        if (includeBinding != null) {
            includeBinding.sK = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the fxh key.
        root.setTag(R.id.fxh, this);
        // Called last, so the flags are reset only after the include has been linked.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            // The lock is held only while reading this binding's own flags; the include is queried
            // after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // This is an assignment, not an OR, so any bit set by hv is dropped: for example, 0x1
            // becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        includeBinding.jY();
        pw();
    }

    @Override
    public final void nN(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        includeBinding.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // For example, hv(0, 0, x) ORs in 0x1 and returns true, while hv(1, 0, x) and hv(0, 3, x)
        // both return false and leave the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        // The cast runs before fieldId is tested, so a non-ExpandedBindingBase object at local
        // field 0 throws ClassCastException for any fieldId.
        ExpandedBindingBase changedBinding = (ExpandedBindingBase) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value passed in.
        return true;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            // The flags are cleared without being read first. A bit set by hv after this point
            // survives until the next fR or fg.
            mDirtyFlags = 0;
        }
        includeBinding.al();
    }
}
