/*
 * Binding that first calls its base with the root, 0 and the component, then asks kg for a
 * one-slot array. It keeps element 0 as rootView, clears that view's tag, stores itself as the
 * root's tag under R.id.fxh and calls jY.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ViewBindingBase extends SimpleViewBindingBase {

    public final View rootView;
    /**
     * Holds -1 until the constructor's jY sets it to 1; fg later zeroes it.
     */
    public long dirtyFlags = -1L;

    public ViewBindingBase(View root, eI component) {
        super(root, 0, component);
        Object[] objects = kg_2.kg(component, root, 1, null, null);
        this.rootView = (View) objects[0];
        this.rootView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    /**
     * Returns true for any id; neither argument is read.
     */
    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
