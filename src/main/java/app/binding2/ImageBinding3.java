/*
 * Binds a single ImageView taken from slot 0 of a one-slot kg_2.kg lookup, untags it, stores the
 * binding on the root under R.id.fxh, and tracks a dirty word that moves from -1 to 1 in jY and to
 * 0 in fg.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageBinding3 extends ImageItemBase {
    /**
     * Starts with all bits set, so fR is true until fg clears it.
     */
    public long dirtyFlags = -1L;

    public ImageBinding3(View root, eI component) {
        super(component, root,
                (ImageView) kg_2.kg(component, root, 1, null, null)[0]);
        this.imageView.setTag(null);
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
        // Called after the flags are set, so fR is already true by the time pw runs.
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Always false: no field of this binding is observed.
        return false;
    }
}
