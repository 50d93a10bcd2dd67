/*
 * Binds a layout with no bindable expressions or included layouts, so its dirty flags only record
 * whether invalidateAll has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.syradex.lite.vibe.app.R;

public final class SplashBinding extends FrameBaseBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Stays zero after construction because this constructor does not call invalidateAll, so
     * nothing is pending until invalidateAll sets bit 1.
     */
    public long mDirtyFlags;

    static {
        // Maps a single view id to slot 1.
        VIEWS_WITH_IDS.put(R.id.i82, 1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hv(int i, int i2, Object obj) {
        // Always false, so no observed field change marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public SplashBinding(Object obj, View view, ViewGroup viewGroup, View view2) {
        super(obj, view, viewGroup, view2);
    }
}
