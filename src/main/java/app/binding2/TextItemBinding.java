/*
 * Binds a layout with one TextView at slot 0 of a one-slot kg_2.kg lookup. The TextView is
 * untagged but not kept in a field, and the binding is stored on the root under R.id.fxh. The
 * dirty word goes from -1 to 1 in jY and to 0 in fg.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class TextItemBinding extends ItemBindingBase {
    public long dirtyFlags = -1L;
    public TextItemBinding(View root, eI component) {
        super(root, 0, component);
        // The lookup happens after super, and only slot 0 is read.
        Object[] objects = kg_2.kg(component, root, 1, null, null);
        ((TextView) objects[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flags are set before pw, so fR already returns true while pw runs.
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
