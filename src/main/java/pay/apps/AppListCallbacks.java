/*
 * Forwards two game-status events to the presenter's host: onResume finishes it as a
 * ClientPickerActivity and onStopFloatingWindow reloads it as a ResultActivity, so each cast needs
 * the host to be that type.
 */
package pay.apps;

import app.game.GameStatusListener;
import app.ui.client.ClientPickerActivity;
import app.ui9.ResultActivity;

public final class AppListCallbacks
        extends GameStatusListener
{
    public final AppListPresenter presenter;

    public AppListCallbacks(final AppListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onResume() {
        ((ClientPickerActivity)this.presenter.host).finish();
    }

    @Override
    public final void onStopFloatingWindow() {
        ((ResultActivity)this.presenter.host).reload();
    }
}
