/*
 * Binding over one ShapeableImageView with no variables and no observed fields. Its sole state is
 * dirtyFlags, read and written only under the instance monitor: jY sets 1 during construction, fR
 * tests for nonzero and fg writes 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.syradex.lite.vibe.app.R;

public final class ShapeImageOnlyBinding extends ShapeImageBinding {
    /**
     * Starts at -1, but the constructor's jY call replaces it with 1 before any read.
     */
    public long dirtyFlags = -1L;

    public ShapeImageOnlyBinding(View container, eI bindingComp) {
        super(bindingComp, container,
                (ShapeableImageView) kg_2.kg(bindingComp, container, 1, null, null)[0]);
        // Clears the plain tag, which is stored separately from the keyed R.id.fxh tag set on the
        // root.
        this.imageView.setTag(null);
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
            // Clears every bit, so fR returns false until jY runs again.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int otherId, Object field) {
        // No field ids are handled; the default branch returns false for all of them.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // Assigned, not OR'd; pw follows outside the lock.
            this.dirtyFlags = 1L;
        }
        pw();
    }
}
