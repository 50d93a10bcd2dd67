package app.databinding2;

import android.view.View;

/**
 * The binding of layout j_q, whose one view is its root; HeaderBindingImpl2 includes it. It has no
 * variables, so a rebind only clears the pending mark.
 */
public final class PrivateRoomEndReasonImpl extends PrivateRoomEndReason {

    /** Any non-zero value means work is pending; jY sets 1 and fg resets it to 0. */
    public long dirtyFlags;

    public PrivateRoomEndReasonImpl(Object component, View root, View view) {
        super(component, root, 0, view);
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
