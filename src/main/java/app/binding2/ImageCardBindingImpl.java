/*
 * Concrete ImageCardBinding2 that keeps one dirty-flag word under the instance lock: jY sets it to
 * 2 and calls pw, fg resets it to 0, fR reports it non-zero, and m3 routes field id 23 to
 * setModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import app.live.room.ui.LiveRoomActivity;

public final class ImageCardBindingImpl extends ImageCardBinding2  {

    /**
     * Zero after construction; only fg and jY assign it in this class.
     */
    public long dirtyFlags_;
    public ImageCardBindingImpl(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, image);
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
        // Only field id 23 returns true after calling setModel; other ids return false, and a
        // non-null value of another type fails the cast.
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
