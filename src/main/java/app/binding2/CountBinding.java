/*
 * Binds a layout whose only bound view is a TextView. The public constructor gets a one-element
 * array from kg_2.kg and hands it to the private constructor. That constructor clears the view's
 * tag, tags the root with this binding under R.id.fxh, and calls jY last, so the word ends at 1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class CountBinding extends BaseCountBinding {
    /**
     * Starts at -1, but the constructor's jY overwrites it with 1.
     */
    public long mDirtyFlags = -1L;

    public CountBinding(View view, androidx.databinding.eI component) {
        this(view, component, androidx.databinding.kg_2.kg(component, view, 1, null, null));
    }

    private CountBinding(View view, androidx.databinding.eI component, Object[] objects) {
        super(view, 0, component);
        ((TextView) objects[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        return true;
    }
}
