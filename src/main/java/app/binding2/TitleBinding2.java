/*
 * Binding for a title TextView with one flag: jY sets it to 0x2 and calls pw, fg clears it, and fR
 * is true while it is nonzero. m3 accepts only variable id 23, and bindItem is empty, so nothing
 * here writes to titleView.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.live.room.ui.LiveRoomActivity;

public final class TitleBinding2 extends AbstractTitleBinding2 {

    public long pendingFlags;

    public TitleBinding2(Object root, View view, TextView textView) {
        super(root, view, textView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int index, Object other) {
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object value) {
        // A value for id 23 must be a LiveRoomActivity or the cast throws; it changes no flag. Any
        // other id returns false.
        boolean result = true;
        if (23 == fieldId) {
            LiveRoomActivity item = (LiveRoomActivity) value;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void bindItem(LiveRoomActivity item) {
    }
}
