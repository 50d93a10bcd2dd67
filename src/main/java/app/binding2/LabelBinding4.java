/*
 * Binds a layout whose single bound view is a TextView. The public constructor asks kg_2.kg for a
 * one-slot array and hands it to the private constructor. That constructor clears the view's tag,
 * stores the binding on the root under R.id.fxh, and calls jY so the word becomes 1.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class LabelBinding4 extends BaseTextViewBinding {
    /**
     * Starts at -1 but holds 1 once the constructor's jY has run.
     */
    public long mDirtyFlags = -1L;

    public LabelBinding4(View view, androidx.databinding.eI component) {
        this(view, component, androidx.databinding.kg_2.kg(component, view, 1, null, null));
    }

    private LabelBinding4(View view, androidx.databinding.eI component, Object[] objects) {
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
