/*
 * Status listener that maps start and pause onto the payment activity's loading indicator. It
 * shows the indicator on start and hides it on pause, each time only when the presenter's view and
 * that fragment's listener are non-null.
 */
package app.pay.checkout;

import app.game.GameStatusListener;

public final class CountdownTaskA extends GameStatusListener {

    public final PayChannelPresenter presenter;

    public CountdownTaskA(PayChannelPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        while (presenter.view != null && ((PayOrderFragment) presenter.view).listener != null) {
            ((PayOrderFragment) presenter.view).listener.showLoading();
            break;
        }
    }

    @Override
    public void onPause() {
        // This uses the same two null checks as onStart. A pause after the fragment has lost its
        // view or activity does nothing.
        if (this.presenter.view != null && ((PayOrderFragment) this.presenter.view).listener != null) {
            ((PayOrderFragment) this.presenter.view).listener.hideLoading();
        }
    }
}
