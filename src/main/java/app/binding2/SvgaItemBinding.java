/*
 * Concrete SvgaImageBinding that binds no variables: m3 answers true for any id and discards the
 * value, and hv answers false for any change. A single dirtyFlags long, read and written under
 * this object's lock, is set to 1 by jY, which then calls pw outside the lock, cleared by fg, and
 * checked for nonzero by fR.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaItemBinding extends SvgaImageBinding {
    public long dirtyFlags;

    @Override
    public final boolean m3(int variableId, Object value) {
                      return true;
    }

    @Override
    public final boolean fR() {
                synchronized(this) {
                        if (this.dirtyFlags != 0L) {
                                              return true;
                        }
                }

                return false;
    }

    @Override
    public final void jY() {
                synchronized(this) {
                        this.dirtyFlags = 1L;
                }

                this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        return false;
    }


    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public SvgaItemBinding(Object bindingComponent, View root, SVGAImageView svgaImage) {
       super(bindingComponent, root, svgaImage);
    }
}
