/*
 * Binding over a single EdgeTriggerRecyclerView that declares no variables and no observed fields,
 * so all of its state is one dirty flag read and written under the instance lock. The constructor
 * sets the flag through jY, fR reports whether it is nonzero, and fg zeroes it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public final class EdgeRecyclerListBinding extends EdgeRecyclerBinding {
    /**
     * The initial -1 (all bits set) is overwritten with 1 by the constructor's jY call before any
     * other method runs.
     */
    public long dirtyFlags = -1L;

    public EdgeRecyclerListBinding(View container, eI bindingComp) {
        super(bindingComp, container,
                (EdgeTriggerRecyclerView) kg_2.kg(bindingComp, container, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        // Stores this binding on the root under the R.id.fxh key, so code holding the View can get
        // it back with getTag(R.id.fxh).
        container.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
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
     * Returns true for every variable id and ignores the value.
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
        pw();
    }
}
