/*
 * A GameStatusListener whose reset and release hooks do nothing, built with the same 0 argument
 * the other listeners pass to super.
 */
package app.tranlist;

import app.game.GameStatusListener;

public final class EmptyCallback extends GameStatusListener {
    @Override
    public void onReset() {
        // no-op
    }

    @Override
    public void release() {
        // no-op
    }

    public EmptyCallback() {
        super(0);
    }
}
