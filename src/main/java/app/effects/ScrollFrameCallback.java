/*
 * Calls the owner's scroll() on every frame the Choreographer delivers and ignores the frame
 * timestamp.
 */
package app.effects;

import android.view.Choreographer;

public final class ScrollFrameCallback implements Choreographer.FrameCallback {

    public final MarqueeScroller owner;

    public ScrollFrameCallback(MarqueeScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        owner.scroll();
    }
}
