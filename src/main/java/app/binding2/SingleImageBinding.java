/*
 * Binding over a layout whose single view is an ImageView, built on AbstractBindingBase, with no
 * variables and no observed fields. The ImageView is not kept in any field; its tag is only
 * cleared. A dirty flag guarded by the instance lock is the only state: jY sets it to 1, fR
 * reports it while nonzero and fg zeroes it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class SingleImageBinding extends AbstractBindingBase {
    /**
     * Never read as -1; the constructor's jY call assigns 1.
     */
    public long dirtyFlags = -1L;

    public SingleImageBinding(View container, eI bindingComp) {
        // kg's array is produced before this() and handed to the private constructor, where
        // element 0 is the ImageView.
        this(container, bindingComp, kg_2.kg(bindingComp, container, 1, null, null));
    }

    // Views are mapped before the superclass constructor runs
    private SingleImageBinding(View container, eI bindingComp, Object[] mappedBindings) {
        // Receives the root view, 0 and the binding component.
        super(container, 0, bindingComp);
        ((ImageView) mappedBindings[0]).setTag(null);
        // Lets code holding the root View get this binding with getTag(R.id.fxh).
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
     * Accepts every variable id and ignores the value.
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
            // Overwrites whatever was pending with 1, then pw is called after the lock is
            // released.
            this.dirtyFlags = 1L;
        }
        pw();
    }
}
