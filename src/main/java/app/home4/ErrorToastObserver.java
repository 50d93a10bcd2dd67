/*
 * Handles an error message from LiveData. It stops the owner fragment's pull-to-refresh spinner,
 * if the layout exists, and shows the message as a short toast.
 */
package app.home4;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.ToastUtils;

public final class ErrorToastObserver implements Observer {
    public final PhotoWallFragment2 owner;

    public ErrorToastObserver(PhotoWallFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        SwipeRefreshLayout swipeRefreshLayout = this.owner.refreshLayout;
        if (swipeRefreshLayout != null) {
            // The spinner stops before the toast, so a failed load no longer looks in progress.
            swipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showShortToast(message);
    }
}
