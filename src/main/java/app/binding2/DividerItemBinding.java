/*
 * Concrete DividerBinding4 tracking one dirtyFlags long under this object's lock: jY sets it to 1
 * and calls pw after releasing the lock, fg clears it, and fR reports whether it is nonzero. m3
 * returns true for any variable, ignoring the value, and hv returns false for every change.
 */
package app.binding2;

import android.view.View;

public final class DividerItemBinding extends DividerBinding4 {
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

    public DividerItemBinding(Object bindingComponent, View root, View dividerView) {
       super(bindingComponent, root, dividerView);
    }
}
