/*
 * Concrete ItemPanelBinding that keeps all pending work in one dirtyFlags word. jY stores 4 and
 * calls pw, fR reports true until fg zeroes the word, and m3 routes variable ids 4 and 35 to
 * setDisplayItem and setSettings.
 */
package app.databinding2;

import android.view.View;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public final class PanelItemBinding extends ItemPanelBinding  {

    /**
     * Pending-change bits, where zero means nothing is pending; jY stores 4 here, so fR answers
     * true from then until fg runs.
     */
    public long dirtyFlags;


    public PanelItemBinding(Object bindingComponent, View itemView, View contentView) {
        super(bindingComponent, itemView, contentView);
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
            // m3(9, x) returns false and neither setter runs.
            if (4 == variableId) {
                setDisplayItem((SuperWinFragment) variable);
            }
            else if (35 == variableId) {
                setSettings((SessionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setDisplayItem(SuperWinFragment value) {
    }
    @Override
    public final void setSettings(SessionViewModel vm) {
        
    }

}
