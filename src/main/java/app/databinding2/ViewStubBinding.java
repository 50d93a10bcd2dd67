/*
 * Binding over a plain View whose variables are accepted but not bound: m3 routes ids 10, 22 and 1
 * to setUser, setPosition and setItem, whose bodies are empty, and returns false for other ids. jY
 * sets dirtyFlags to 8, fg clears them under the lock, and fR reports whether any flag remains.
 */
package app.databinding2;

import android.view.View;

import app.model4.Slot;
import app.vibe.model.VibeLayoutModel;

public final class ViewStubBinding extends AbstractViewBinding {

    /**
     * In this class only jY writes a nonzero value, so fR is true between jY and the next fg.
     */
    public long dirtyFlags;

    public ViewStubBinding(Object bindingComponent, View root, View view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return !(dirtyFlags == 0);
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            if(true) {
                dirtyFlags = 0;
            }
        }
    }

    @Override
    public final boolean hv(int localFieldId, int bindingId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Starts true and turns false only for an id outside 10, 22 and 1.
        boolean variableSet = true;
        if (10 == variableId) {
            setUser((app.model4.Slot) variable);
        } else if (22 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setItem((app.vibe.model.VibeLayoutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(VibeLayoutModel Item) {
    }

    @Override
    public final void setUser(Slot user) {
    }

    @Override
    public final void setPosition(Integer position) {
    }
}
