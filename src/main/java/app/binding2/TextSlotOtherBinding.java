/*
 * Keeps one dirty flag under the instance lock. The constructor sets it to 1 through jY, fR
 * reports whether it is nonzero, and fg zeroes it; until fg runs, fR stays true.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

/**
 * Binding over one TextView, exposed by ItemTitleBinding as textView, with no variables or
 * observed fields.
 */
public final class TextSlotOtherBinding extends ItemTitleBinding {
    /**
     * Overwritten with 1 in the constructor, so -1 is never read.
     */
    public long dirtyFlags = -1L;

    public TextSlotOtherBinding(View container, eI bindingComp) {
        // Element 0 of kg's result is cast to the TextView passed up to ItemTitleBinding.
        super(bindingComp, container, (TextView) kg_2.kg(bindingComp, container, 1, null, null)[0]);
        // Clears the plain tag only; the keyed tag set on the root next is separate.
        this.textView.setTag(null);
        container.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            // Example: 1 after construction gives true; 0 after fg gives false.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int otherId, Object field) {
        // No field id has a case, so each notice returns false and dirtyFlags is not changed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the synchronized block has set the flag to 1.
        pw();
    }
}
