/*
 * Binds a layout with a single root ConstraintLayout and no includes, variables or observed
 * fields. The only state is mDirtyFlags: jY, which the constructor calls, sets it to 1, fg sets it
 * to 0, and fR reports whether it is non-zero. hv always returns false, and m3 returns true for
 * any variable id.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class EmptyBinding extends BaseBinding3 {
    public long mDirtyFlags = -1L;

    public EmptyBinding(View view, eI component) {
        // The 1 passed here matches the single entry, index 0, read by the private constructor.
        this(view, component, kg(component, view, 1, null, null));
    }

    private EmptyBinding(View view, eI component, Object[] views) {
        super(view, 0, component);

        ConstraintLayout relatedVideoLayout = (ConstraintLayout)views[0];
        relatedVideoLayout.setTag(null);

        view.setTag(R.id.fxh, this);
        this.jY();
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }
}
