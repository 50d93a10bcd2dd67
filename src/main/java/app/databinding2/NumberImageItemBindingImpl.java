/*
 * Concrete NumberImageBinding for a NumberImageView that keeps pending work in a long bitmask
 * guarded by the instance lock. jY sets the mask to 4 and calls pw, fR reports whether it is
 * nonzero, and fg clears it. m3 routes variable id 4 to setDisplayItem and id 35 to setSettings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;
import com.syradex.lite.vibe.app.lib_commons.widget.NumberImageView;

public final class NumberImageItemBindingImpl extends NumberImageBinding {
    public long mDirtyFlags;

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
            this.mDirtyFlags = 4L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable) {
        // For example, m3(4, fragment) casts to SuperWinFragment and returns true, while an id
        // other than 4 or 35 returns false without calling either setter.
        if (4 == variableId) {
            setDisplayItem((SuperWinFragment) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setSettings((SessionViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setDisplayItem(@Nullable SuperWinFragment displayItem) {
    }

    @Override
    public final void setSettings(@Nullable SessionViewModel settings) {
    }

    /**
     * mDirtyFlags keeps its default of 0 until jY runs.
     */
    public NumberImageItemBindingImpl(Object bindingComponent, View root, NumberImageView numberView) {
        super(bindingComponent, root, numberView);
    }
}
