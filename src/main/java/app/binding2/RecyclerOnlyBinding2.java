/*
 * Binding over one RecyclerView with no variables and no observed fields. All state is one dirty
 * flag used only inside synchronized blocks: jY assigns 1, fR answers whether it is nonzero, and
 * fg resets it to 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class RecyclerOnlyBinding2 extends RecyclerBinding5 {
    public long dirtyFlags = -1L;

    public RecyclerOnlyBinding2(View container, eI bindingComp) {
        // Element 0 of kg's result is the RecyclerView handed to RecyclerBinding5.
        super(bindingComp, container, (RecyclerView) kg_2.kg(bindingComp, container, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        // Stores this binding on the root under the R.id.fxh key.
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

    /**
     * Returns true for any variable id and never reads the value.
     */
    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int otherId, Object field) {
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
        // Runs after the lock is released.
        pw();
    }
}
