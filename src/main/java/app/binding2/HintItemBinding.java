/*
 * Binds a root whose single looked-up child is a TextView: the constructor hands it to the base,
 * clears its tag, tags the root with this binding and calls jY, which sets the flags to 1 and then
 * calls pw. m3 returns true for any id and hv false for any change.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class HintItemBinding extends HintBinding {
    /**
     * The -1 start is overwritten with 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public HintItemBinding(View view, eI component) {
        super(component, view, (TextView) kg_2.kg(component, view, 1, null, null)[0]);
        textView.setTag(null);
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
