/*
 * Game-status listener whose start report shows the quick-pay screen's loading indicator and whose
 * stop report is ignored.
 */
package app.game2;

import app.game.GameStatusListener;

import pay.ui.quick.QuickPayActivity;

public final class SoundStopAction extends GameStatusListener {

    public final QuickPayActivity runner;

    public SoundStopAction(final QuickPayActivity runner) {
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
