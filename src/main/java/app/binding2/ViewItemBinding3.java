/*
 * Concrete ViewSlotBinding binding no variables: m3 returns true and ignores the value, hv returns
 * false. Its dirtyFlags long, accessed under this object's lock, is set to 1 by jY before pw runs
 * outside the lock, reset by fg, and reported as nonzero or not by fR.
 */
package app.binding2;

import android.view.View;

public final class ViewItemBinding3 extends ViewSlotBinding {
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

    public ViewItemBinding3(Object bindingComponent, View root, View slotView) {
       super(bindingComponent, root, slotView);
    }
}
