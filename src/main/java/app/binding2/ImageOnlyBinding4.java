/*
 * Concrete ImageAbstractBinding that binds no variables: m3 returns true and discards the value,
 * and hv returns false for every change. A single dirtyFlags long, locked on this object, is set
 * to 1 by jY before pw runs outside the lock, cleared to 0 by fg, and tested for nonzero by fR.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageOnlyBinding4 extends ImageAbstractBinding {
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

    public ImageOnlyBinding4(Object bindingComponent, View root, ImageView imageView) {
       super(bindingComponent, root, imageView);
    }
}
