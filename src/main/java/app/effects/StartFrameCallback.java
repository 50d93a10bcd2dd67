package app.effects;

import android.view.Choreographer;

public final class StartFrameCallback implements Choreographer.FrameCallback {

    public final MarqueeScroller owner;

    public StartFrameCallback(MarqueeScroller owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Phase 3, the third phase (RUNNING), is the value DanmakuFrameCallback checks; the
        // timestamp is taken before scroll() runs.
        owner.setPhase(MarqueeScroller.AnimationPhase.RUNNING);
        owner.setLastFrameTime(owner.getCurrentTime());
        owner.scroll();
    }
}
