/*
 * Concrete binding for a layout holding one Button, with all pending work kept in a single
 * dirtyFlags word. jY stores 4 and calls pw, fR reports true until fg zeroes the word, and m3
 * routes variable ids 4 and 35 to setItem and setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public final class ButtonBinding extends ButtonItemBinding  {

    /**
     * Pending-change bits, where zero means nothing is pending; jY stores 4 here, so fR answers
     * true from then until fg runs.
     */
    public long dirtyFlags;


    public ButtonBinding(Object bindingComponent, View itemView, Button millionText) {
        super(bindingComponent, itemView, millionText);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void fg() {
        synchronized (this) {
          dirtyFlags = 0;
        }
        
    }
    @Override
    public final boolean hv(int localFieldId, int eventId, Object boundField) {
        return false;
    }
    // Invalidate all binding expressions and inputs.
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        pw();
    }
    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
            // Only ids 4 and 35 are taken; any other id leaves variableSet false, so for example
            // m3(7, x) returns false and nothing is set.
            if (4 == variableId) {
                setItem((SuperWinFragment) variable);
            }
            else if (35 == variableId) {
                setViewModel((SessionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setItem(SuperWinFragment item) {
    }
    @Override
    public final void setViewModel(SessionViewModel vm) {
        
    }
    
}
