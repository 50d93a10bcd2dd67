/*
 * Binding over one FrameLayout with no variables and no observed fields. Its only state is
 * dirtyFlags, touched only inside synchronized blocks: set to 1 by jY during construction,
 * reported by fR while nonzero, and reset to 0 by fg.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class FrameContainerItemBinding extends FrameContainerBinding {
    /**
     * Starts at -1, but the constructor's jY call assigns 1 before it is ever read.
     */
    public long dirtyFlags = -1L;

    public FrameContainerItemBinding(View container, eI bindingComp) {
        super(bindingComp, container, (FrameLayout) kg_2.kg(bindingComp, container, 1, null, null)[0]);
        // Clears the plain tag; the keyed tag set next on the root is stored separately.
        this.frameLayout.setTag(null);
        container.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            // Example: after construction the flag is 1, so fR is true; after fg it is 0 and fR is
            // false until jY runs again.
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
