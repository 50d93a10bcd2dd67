/*
 * A GameStatusListener bound to a presenter: onReset hides the host activity's progress through
 * TranListFragment.notifyActivity, and release shows it. Both calls go through the presenter's
 * view, so after the presenter's release sets the view to null, neither does anything.
 */
package app.tranlist;

import app.game.GameStatusListener;
import app.ui9.ResultActivity;

public final class TranListCallback extends GameStatusListener {
    public final TranListPresenter presenter;

    public TranListCallback(TranListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onReset() {
        TranListHost view = this.presenter.view;
        if (view != null) {
            ((TranListFragment) view).notifyActivity();
        }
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
