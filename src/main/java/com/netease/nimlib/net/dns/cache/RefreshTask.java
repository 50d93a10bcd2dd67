/*
 * Runnable that forwards its stored manager and flag to UploadPolicyManager.triggerRefresh, so a
 * refresh can be posted to a Handler or run inline.
 */
package com.netease.nimlib.net.dns.cache;

public final class RefreshTask implements Runnable {
    public final UploadPolicyManager manager;
    public final boolean args;

    public RefreshTask(UploadPolicyManager manager, boolean args) {
        this.manager = manager;
        this.args = args;
    }

    @Override
    public final void run() {
        UploadPolicyManager.triggerRefresh(manager, args);
    }
}
