/*
 * Receives background alpha values from the game view and posts each one back to that same view as
 * an AlphaUpdateRunnable bound to the owning host.
 */
package app.engine;

import app.bridge.command.AlphaEventListener;

public final class BackgroundAlphaListener implements AlphaEventListener {
    public final WebGameHost owner;

    public BackgroundAlphaListener(WebGameHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int alpha) {
        this.owner.gameView.post(new AlphaUpdateRunnable(alpha, this.owner));
    }


}
