/*
 * Concrete ExtraTextBaseBinding with no bound variables: its one dirtyFlags long is guarded by
 * this object's lock, set to 1 by jY before pw is called outside the lock, cleared by fg, and
 * tested for nonzero by fR. m3 returns true whatever it is given, and hv returns false for every
 * change notice.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class ExtraTextBinding extends ExtraTextBaseBinding {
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

    public ExtraTextBinding(Object bindingComponent, View root, TextView textView) {
       super(bindingComponent, root, textView);
    }
}
