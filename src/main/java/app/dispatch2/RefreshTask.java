package app.dispatch2;

import app.purchase.BaseBridge;

/**
 * A bridge's refresh, posted to its web view (kind 12, BaseBridge.onRefresh): the page is loaded
 * again.
 */
public final class RefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((BaseBridge) target).webView.reload();
    }
}
