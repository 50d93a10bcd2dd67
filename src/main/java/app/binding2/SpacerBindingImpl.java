/*
 * Binding for a layout made of a single spacer view. It takes that view from slot 0 of the array
 * returned by kg_2.kg and stores itself on the root view. It tracks pending work in one dirty
 * value that jY sets and fg clears.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class SpacerBindingImpl extends ViewBaseBinding {

    /**
     * jY sets 0x1 and fg sets 0. hv never changes it, so any non-zero value makes fR return true.
     */
    public long dirtyFlags;
    public final View spacerView;

    public SpacerBindingImpl(View root, eI _bindingComponent) {
        this(root, _bindingComponent, kg_2.kg(_bindingComponent, root, 1, null, null));
    }

    private SpacerBindingImpl(View root, eI _bindingComponent, Object[] bindings) {
        super(root, 0, _bindingComponent);
        // All bits are set here, until jY at the end of the constructor replaces the value with
        // 0x1.
        dirtyFlags = -1;
        this.spacerView = (View) bindings[0];
        this.spacerView.setTag(null);
        
        // Stores this binding on the root under the key R.id.fxh, so View.getTag(R.id.fxh) on the
        // root returns it.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3(int variableId
        , Object variable) {
        boolean _isVariableSet = true;
        return _isVariableSet;
    }

}
