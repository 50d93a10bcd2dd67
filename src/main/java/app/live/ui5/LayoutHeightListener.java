/*
 * Global layout listener that waits until a container is laid out. It then passes the container's
 * height and the stored uid to LiveRoomOverlay.adjustHeight, logs the laid-out and measured
 * heights, and unregisters itself. ViewHeightTask installs it when the container's measured height
 * is not yet above 0.
 */
package app.live.ui5;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import logging.Logger;
import format.LogFormat;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup container;
    public final LiveRoomOverlay owner;
    public final int uid;

    public LayoutHeightListener(int uid, ViewGroup container, LiveRoomOverlay owner) {
        this.container = container;
        this.owner = owner;
        this.uid = uid;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewGroup c = this.container;
        int mini = c.getHeight();
        int regular = c.getMeasuredHeight();
        LiveRoomOverlay o = this.owner;
        int uid = this.uid;
        // Passes getHeight rather than getMeasuredHeight; adjustHeight resizes the containers only
        // if this value is above 0.
        o.adjustHeight(mini, uid);
        Logger logger = Logger.INSTANCE;
        Logger.info(LiveRoomOverlay.TAG, LogFormat.build("toLimklx5A", new StringBuilder(), mini, "0toLimklx6A", regular));
        // listen only for the first layout pass
        c.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
