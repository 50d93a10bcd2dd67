/*
 * Concrete SvgaBinding whose state is a dirty-flag word under the instance lock: jY sets it to 2
 * and then calls pw, fg resets it, fR reports it non-zero, and m3 passes field id 23 to setModel.
 */
package app.binding2;

import android.view.View;

import app.live.room.ui.LiveRoomActivity;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaBindingImpl extends SvgaBinding  {

    /**
     * Zero after construction; only fg and jY assign it here.
     */
    public long dirtyFlags_;
    public SvgaBindingImpl(Object _bindingComponent, View _root, SVGAImageView svga) {
        super(_bindingComponent, _root, svga);
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags_ = 0L;
        }

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags_ = 2L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean variableSet = true;
        // Field id 23 is the only one that returns true; others return false, and a non-null value
        // of any other type fails the cast.
        if (23 == fieldId) {
            setModel((LiveRoomActivity) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(LiveRoomActivity model) {
    }
}
