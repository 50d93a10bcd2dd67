/*
 * Binds a layout that has one TextView. The constructor takes element 0 of the one-slot array
 * returned by kg_2.kg, clears that view's tag, stores itself on the root view under R.id.fxh and
 * calls jY. The flag word therefore starts at -1 but holds 1 before construction ends.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class CaptionBinding3 extends FooterTextBinding2 {
    public long mDirtyFlags = -1L;

    public CaptionBinding3(View view, androidx.databinding.eI component) {
        super(component, view, (TextView) androidx.databinding.kg_2.kg(component, view, 1, null, null)[0]);
        this.textView.setTag(null);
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
