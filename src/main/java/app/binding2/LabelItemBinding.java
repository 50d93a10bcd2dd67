/*
 * Concrete LabelBinding6 whose only state is a dirtyFlags long guarded by this object's lock: jY
 * sets it to 1 and calls pw once the lock is released, fg sets it to 0, and fR is true while it is
 * nonzero. m3 returns true and keeps no value, and hv returns false for each notice.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class LabelItemBinding extends LabelBinding6 {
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

    public LabelItemBinding(Object bindingComponent, View root, TextView labelText) {
       super(bindingComponent, root, labelText);
    }
}
