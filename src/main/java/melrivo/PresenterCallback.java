/*
 * Lets the presenter's view react to GameStatusListener events. onResume finishes the wallet
 * activity and release shows the progress indicator; with a null view, both do nothing.
 */
package melrivo;

import app.game.GameStatusListener;

import app.pay.wallet.MelrivoActivity;

import app.ui9.ResultActivity;

public final class PresenterCallback extends GameStatusListener {
    public final MelrivoListPresenter presenter;

    public PresenterCallback(MelrivoListPresenter melrivoListPresenter) {
        super(0);
        this.presenter = melrivoListPresenter;
    }

    @Override
    public final void onResume() {
        // onResume closes the wallet activity, so the view must be a MelrivoActivity.
        MelrivoView melrivoView = this.presenter.view;
        if (melrivoView != null) {
            ((MelrivoActivity) melrivoView).finish();
        }
    }

    @Override
    public final void release() {
        // release casts the same view to ResultActivity, so the view must be both a
        // MelrivoActivity and a ResultActivity.
        MelrivoView melrivoView = this.presenter.view;
        if (melrivoView != null) {
            ((ResultActivity) melrivoView).showProgress();
        }
    }
}
