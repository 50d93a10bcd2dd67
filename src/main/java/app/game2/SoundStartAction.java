/*
 * Game-status listener tied to a quick-pay screen: a start report shows the screen's loading
 * indicator and a stop report does nothing.
 */
package app.game2;

import app.game.GameStatusListener;

import pay.ui.quick.QuickPayActivity;

public final class SoundStartAction extends GameStatusListener {

    public final QuickPayActivity runner;

    public SoundStartAction(final QuickPayActivity runner) {
        super(0);
        this.runner = runner;
    }

    @Override
    public final void onStart() {
        runner.showLoading();
    }

    @Override
    public final void onStop() {}
}
