/*
 * Concrete ItemActionBinding whose state is one dirtyFlags long, locked on this object by each
 * method: jY sets 1 and then calls pw outside the lock, fg sets 0, and fR is true while it is
 * nonzero. m3 returns true for any variable, hv returns false for any change, and setItem is
 * overridden with an empty body.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class TextItemBinding3 extends ItemActionBinding {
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

    @Override
    public final void setItem(app.signin3.RechargeDialogFragment item) {
        // This layout binds no variable: the item is dropped, as m3 drops every value.
    }

    public TextItemBinding3(Object bindingComponent, View root, TextView textView) {
       super(bindingComponent, root, textView);
    }
}
