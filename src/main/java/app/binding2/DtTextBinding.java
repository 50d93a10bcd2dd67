/*
 * Concrete BaseLayoutBinding that wires itself to an inflated root: it fetches the single bound
 * DtTextView, clears that view's tag, stores itself on the root under R.id.fxh and triggers a
 * first pass with jY. Its flag handling in fR, jY and fg is the same locked single-long scheme as
 * the item bindings here.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DtTextBinding extends BaseLayoutBinding {
    public long dirtyFlags;

    @Override
    public final boolean m3(int variableId, Object value) {
                      return true;
    }

    @Override
    public final boolean fR() {
                synchronized(this) {
                        if (this.dirtyFlags != 0L) {
                                              return true;
                        }
                }

                return false;
    }

    @Override
    public final void jY() {
                synchronized(this) {
                        this.dirtyFlags = 1L;
                }

                this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        return false;
    }


    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public DtTextBinding(View root, eI bindingComponent) {
      super(root, 0, bindingComponent);
        this.dirtyFlags = -1L;
        // kg is asked for one slot; slot 0 must be a DtTextView, otherwise the cast throws
        // ClassCastException.
        Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
        ((DtTextView)bindings[0]).setTag((Object)null);
        root.setTag(R.id.fxh, this);
        // Runs last so the root already carries this binding; it replaces the -1 with 1 and then
        // calls pw.
        jY();
    }


}
