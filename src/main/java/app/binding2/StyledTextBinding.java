/*
 * Concrete TextViewBinding3 with no variables or observed fields: m3 returns true without using
 * the value and hv returns false. Its dirtyFlags long is written by jY (to 1, followed by pw
 * outside the lock) and fg (to 0) and read by fR, which is true while it is nonzero, all under
 * this object's lock.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class StyledTextBinding extends TextViewBinding3 {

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

    public StyledTextBinding(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, textView);
    }
}
