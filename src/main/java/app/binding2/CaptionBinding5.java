/*
 * Binds a layout with one TextView that it does not keep: the public constructor maps a one-slot
 * array with kg_2.kg, and the private one clears that view's tag, stores this binding on root
 * under R.id.fxh and calls jY. jY sets bit 0x1, fR reports any set bit and fg zeroes the flags.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

/**
 * Binding for a layout whose only bound view is a single TextView.
 */
public final class CaptionBinding5 extends PlaceholderBindingBase {

    public long dirtyFlags = -1;

    public CaptionBinding5(View root, eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the base constructor runs.
    private CaptionBinding5(View root, eI bindingComponent, Object[] beans) {
        // Java allows no statement before super, so the array comes in as a parameter and stays
        // usable for the steps after it.
        super(root, 0, bindingComponent);
        ((TextView)beans[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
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
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
