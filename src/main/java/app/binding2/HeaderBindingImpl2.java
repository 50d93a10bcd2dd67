/*
 * Concrete header binding that routes variable id 4 to bindState. It keeps a dirty value that jY
 * sets to 0x2 and fg resets to 0, and hv never changes it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.blockdialog.GiftPanelDialog;

public final class HeaderBindingImpl2 extends HeaderBinding6 {

    public long dirtyFlags;

    public HeaderBindingImpl2(Object _bindingComponent, View root, TextView textView) {
        super(_bindingComponent, root, textView);
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // hv always returns false, so jY is the only method in this class that makes fR return
            // true.
            dirtyFlags = 0x2L;
        }
        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3(int variableId
        , Object variable) {
        boolean _isVariableSet = true;
        // Any id other than 4 returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (4 == variableId) {
            bindState((GiftPanelDialog) variable);
        }
        else {
            _isVariableSet = false;
        }
        return _isVariableSet;
    }

    @Override
    public final void bindState(GiftPanelDialog state) {
    }

}
