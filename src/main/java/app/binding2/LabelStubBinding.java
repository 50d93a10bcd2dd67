/*
 * LabelBinding3 implementation in which no data flows to the view: executeBindings only clears the
 * dirty mask, setItem ignores its argument and hv never reports a change. The mask still lets
 * hasPendingBindings answer true between invalidateAll and the next executeBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.live.room.ui.LiveRoomActivity;

public final class LabelStubBinding extends LabelBinding3 {

    public long dirtyFlags;

    public LabelStubBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, label);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the mask is the whole rebind; the TextView is never written here.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class ever sets, and it makes hasPendingBindings return
            // true until the next executeBindings.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Always false, so changes in observed fields never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 is reported as handled, but the value is only cast; a wrong type still throws
        // ClassCastException.
        if (23 == variableId) {
            LiveRoomActivity item = (LiveRoomActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(LiveRoomActivity Item) {}
}
