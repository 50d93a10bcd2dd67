/*
 * Status listener tied to a PayChannelPresenter. On start it shows the hosting BasePayActivity's
 * loading indicator, but only when the presenter has a view and that fragment has a listener.
 */
package app.pay.checkout;

import app.game.GameStatusListener;

public final class RetryCountdownTask extends GameStatusListener {

    public final PayChannelPresenter presenter;

    public RetryCountdownTask(PayChannelPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // The break stops the loop after one pass, so it behaves as a null-guarded if.
        while (presenter.view != null && ((PayOrderFragment) presenter.view).listener != null) {
            ((PayOrderFragment) presenter.view).listener.showLoading();
            break;
        }
    }
}
