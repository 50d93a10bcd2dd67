package app.media.tracks;

import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.Session;
import app.codec.StateMachine;
import app.pipeline.listeners.OutputListener;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;

/** Output-listening node that checks its state on each output. */
public final class GuardedNode extends ResourceHolder implements OutputListener, Session.Callback2 {

    protected GuardedNode() {
        super(null);
    }

    @Override
    public final Port getPort(int index) {
        return null;
    }

    @Override
    public final int getPortCount() {
        return 1;
    }

    /**
     * onStart, onStart7 and onReleased ignore the callback; onStop does not.
     */
    @Override
    public final void onStart() {
        // empty
    }

    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        throw null;
    }

    @Override
    public final void onStart7() {
        // empty
    }

    @Override
    public final void onStop() {
        throw null;
    }

    @Override
    public final void onReleased() {
        // empty
    }

    /**
     * Throws only when busy is false and isNotState(STATE_RUNNING) is false; in any other
     * combination the output is ignored.
     */
    @Override
    public final void onOutput(TimeStamp time) {
        if (!busy.get() && !isNotState(StateMachine.NodeState.STATE_RUNNING)) {
            throw null;
        }
    }

    @Override
    public final PacketInfo doPrepare() {
        throw null;
    }

    @Override
    public final PacketInfo doRun(CompletionLatch latch) {
        throw null;
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }
}
