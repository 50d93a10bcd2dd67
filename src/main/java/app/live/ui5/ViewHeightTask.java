/*
 * Runnable posted by 初始化视图 to the overlay's root container. It makes the container visible, logs
 * the uid, and then passes the container's measured height to adjustHeight. If the container has
 * not been measured yet (height 0 or less), it registers a LayoutHeightListener that calls
 * adjustHeight after the next layout pass instead.
 */
package app.live.ui5;

import android.view.ViewGroup;

import logging.Logger;
import text.CharAppender;
import app.ui6.ViewUtils;

public final class ViewHeightTask implements Runnable {
    public final ViewGroup container;
    public final int uid;
    public final LiveRoomOverlay owner;

    public ViewHeightTask(int uid, ViewGroup container, LiveRoomOverlay owner) {
        this.container = container;
        this.uid = uid;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewGroup c = this.container;
        ViewUtils.setVisible(c, true);
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = new StringBuilder();
        // shift every printable char back to restore the text
        char[] cs = new char[23];
        for (int i = 0; i < 23; i++) {
            int ch = "virhivErglsvPmroTo0ymhA".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        CharAppender.append(cs, builder);
        int uid = this.uid;
        String msg = builder.append(uid).toString();
        Logger.info(LiveRoomOverlay.TAG, msg);

        int h = c.getMeasuredHeight();
        LiveRoomOverlay o = this.owner;
        // Both branches pass the same uid to adjustHeight, and the listener removes itself after
        // its first call, so each post binds the bottom stream once.
        if (h > 0) {
            o.adjustHeight(h, uid);
        } else {
            c.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(uid, c, o));
        }
    }
}
