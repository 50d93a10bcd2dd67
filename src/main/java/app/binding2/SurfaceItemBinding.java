/*
 * Binds a root whose single looked-up child is an AutoFitSurfaceView: the constructor hands it to
 * the base, clears its tag, tags the root with this binding and calls jY, which sets the flags to
 * 1 and then calls pw. fR reports non-zero flags, fg zeroes them, and m3 returns true for any id.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.AutoFitSurfaceView;

public final class SurfaceItemBinding extends SurfaceBinding {
    /**
     * The -1 start, with every bit set, is replaced by 1 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public SurfaceItemBinding(View view, eI component) {
        super(component, view, (AutoFitSurfaceView) kg_2.kg(component, view, 1, null, null)[0]);
        surfaceView.setTag(null);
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
