/*
 * Concrete BaseItemImageBinding, the type ContentFrameBinding takes as its included content.
 * setItem ignores its argument, so the RedPacket the parent pushes is not stored, and fg only
 * clears the flag word.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.live.model2.RedPacket;

public final class ItemImageBinding extends BaseItemImageBinding {

    /**
     * Set to 0x2 by jY and cleared by fg; setItem never touches it.
     */
    public long dirtyFlags;

    public ItemImageBinding(Object bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, imageView);
    }

    // Whether a rebind is still pending.
    @Override
    public final boolean fR() {
        synchronized (this) {
                if (dirtyFlags == 0) {
                    return false;
                }
            }
            return true;
    }

    // Runs the pending bindings.
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false whatever the ids, so no notification marks this binding dirty.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        pw();
    }

    // Variable id 10 is the layout's item variable.
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        // Id 10 returns true even though setItem discards the value; any other id returns false.
        if (10 == variableId) {
            setItem((RedPacket) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(RedPacket item) {}
}
