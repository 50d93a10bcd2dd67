/*
 * Builds a PanelBinding from a root view, passing zero as the int argument. kg_2.kg returns a
 * one-slot array whose ImageView has its tag cleared but is not kept in any field. The root is
 * then tagged with this binding, jY marks it dirty, and fg and fR clear and test that flag under
 * the instance lock.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class PanelBindingImpl extends PanelBinding  {

    /**
     * Initial -1 is overwritten with 1 by the constructor's jY call.
     */
    public long dirtyFlags_ = -1L;
    public PanelBindingImpl(View root, eI component) {
        super(root, 0, component);
        final Object []imageBinding = kg_2.kg(component, root, 1, null, null);
        ((ImageView) imageBinding[0]).setTag(null);
        // Lets View.getTag(R.id.fxh) on the root return this binding.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags_ = 0L;
        }

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags_ = 1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean variableSet = true;
            return variableSet;
    }
}
