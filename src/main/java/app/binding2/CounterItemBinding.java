/*
 * Binds a root whose single looked-up child is a TextView: the constructor clears that child's
 * tag, tags the root with this binding and calls jY, which sets the flags to 1 then calls pw. fR
 * reports non-zero flags and fg zeroes them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class CounterItemBinding extends IncludedBinding {
    /**
     * The -1 start, every bit set, is replaced with 1 by jY before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public CounterItemBinding(View view, eI component) {
        super(view, 0, component);
        Object[] views = kg_2.kg(component, view, 1, null, null);
        ((TextView) views[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int field, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }
}
