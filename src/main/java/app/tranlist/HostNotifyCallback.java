/*
 * A GameStatusListener whose release hook shows the progress indicator on the fragment's
 * ResultActivity, reached through the presenter's view. It does nothing after the presenter is
 * released and its view is null, or when the fragment has no host.
 */
package app.tranlist;

import app.game.GameStatusListener;
import app.ui9.ResultActivity;

public final class HostNotifyCallback extends GameStatusListener {
    public final TranListPresenter presenter;

    public HostNotifyCallback(TranListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void release() {
        TranListPresenter presenter = this.presenter;
        TranListHost view = presenter.view;
        if (view != null) {
            ResultActivity activity2 = ((TranListFragment) view).host;
            if (activity2 != null) {
                activity2.showProgress();
            }
        }
    }
}
