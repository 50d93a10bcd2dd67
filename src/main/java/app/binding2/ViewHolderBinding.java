/*
 * Binding for a layout with a single root view and no variables. The public constructor gets a
 * one-slot array from kg_2.kg, and the private one keeps slot 0 as rootView, tags root with itself
 * and calls jY.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ViewHolderBinding extends ViewOnlyBinding {

    // views
    @NonNull
    public final View rootView;

    // dirty flag
    public long dirtyFlags = -1L;

    public ViewHolderBinding(@NonNull View root, @Nullable eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 1, null, null));
    }

    private ViewHolderBinding(View root, eI bindingComponent, Object[] bindings) {
        // Passes 0 as ViewOnlyBinding's _localFieldCount, matching hv, which handles no field.
        super(root, 0, bindingComponent);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        root.setTag(R.id.fxh, this);
        // dirtyFlags starts at -1 and jY replaces it with 0x1, so fR stays true until fg runs.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
