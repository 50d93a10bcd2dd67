/*
 * Keeps one dirty word for a binding that wraps an SVGAImageView and binds no variables. jY sets
 * the word to 1 and then calls pw(), fg clears it, and fR reports true until that clear happens.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class AnimationBinding extends BaseAnimationBinding {
    /**
     * Stays 0 until jY runs, because this constructor does not call it.
     */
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
            this.mDirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        return true;
    }

    public AnimationBinding(Object obj, View view, SVGAImageView sVGAImageView) {
        super(obj, view, sVGAImageView);
    }
}
