/*
 * On each frame, and only while the owner's phase is 3, steps currentState down by one unless it
 * is already negative, then restarts the owner at that state: state 2 restarts at 1, and state 0
 * or -1 restarts at -1.
 */
package app.effects;

import android.view.Choreographer;

public final class DanmakuFrameCallback implements Choreographer.FrameCallback {

    public final MarqueeScroller owner;

    public DanmakuFrameCallback(MarqueeScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (owner.phase == 3) {
            if (owner.currentState >= 0) owner.currentState--;
            owner.start(owner.currentState);
        }
    }
}
