/*
 * Runnable that performs one of two actions, chosen by kind, using the value and name given at
 * construction. Kind 0 treats name as a LiveRoomOverlay and logs value together with the current
 * heights of its video and bottom containers. LiveRoomOverlay.adjustHeight posts it this way with
 * the height it was given. Any other kind casts name to u and passes value to u.fg.
 */
package app.live.ui5;

import android.view.View;

import logging.Logger;
import app.strings.StringTable;
import com.netease.nimlib.report.u;

public final class DelayedViewTask implements Runnable {
    public final int kind;
    public final Object name;
    public final int value;

    public DelayedViewTask(int value, int kind, Object user_state) {
        this.kind = kind;
        this.name = user_state;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.value;
        switch (this.kind) {
            case 0:
                LiveRoomOverlay overlay = (LiveRoomOverlay) this.name;
                View viewGroup = overlay.videoContainer;
                Integer num = null;
                // Either height stays null in the log when its container has not been found yet.
                Integer valueOf = viewGroup != null ? Integer.valueOf(viewGroup.getHeight()) : null;
                View viewGroup2 = overlay.bottomContainer;
                if (viewGroup2 != null) {
                    num = Integer.valueOf(viewGroup2.getHeight());
                }
                Logger logger = Logger.INSTANCE;
                String encodedChars = StringTable.decodeString("toLimklx6A") + value + StringTable.decodeString("0limklx5A") + valueOf + StringTable.decodeString("0limklx6A") + num;
                String str = LiveRoomOverlay.TAG;
                Logger.info(str, encodedChars);
                return;
            default:
                // A name that is not a u fails this cast with ClassCastException.
                u.fg((u) this.name, value);
                return;
        }
    }
}
