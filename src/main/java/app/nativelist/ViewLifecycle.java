/*
 * Hooks tied to a NativeListPresenter's view. onResume closes the NetBankListActivity, and release
 * shows the progress indicator that refreshAdapter later hides. Both do nothing when the presenter
 * has no view.
 */
package app.nativelist;

import app.game.GameStatusListener;
import app.ui.netbank.NetBankListActivity;
import app.ui9.ResultActivity;

public final class ViewLifecycle extends GameStatusListener {

    /**
     * Only its view field is read; the presenter itself must be non-null.
     */
    public final NativeListPresenter presenter;

    public ViewLifecycle(NativeListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onResume() {
        NativeListView nativeListView = this.presenter.view;
        if (nativeListView != null) {
            ((NetBankListActivity) nativeListView).finish();
        }
    }

    @Override
    public final void release() {
        NativeListView nativeListView = this.presenter.view;
        if (nativeListView != null) {
            ((ResultActivity) nativeListView).showProgress();
        }
    }
}
