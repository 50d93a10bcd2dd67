/*
 * Receives the outcome of one SSR project sync and cleans up after it. Each path notifies the
 * optional ResultCallback, removes the project's id from the pending list it shares with
 * ProjectSync, and asks the shared resource manager to remove the remote SSR project. Because the
 * list is the same object that ProjectSync checks, removing the id lets that project be synced
 * again.
 */
package offlinesync.callback;

import app.archive.Log2;

import app.offline2.OfflineHolder;

import app.offline2.GarveFenManager;

import com.syradex.lib.offline_resource.model.SSRProject;

import java.util.ArrayList;

import java.util.List;

public final class SyncTracker {
    public final ResultCallback callback;
    public final List<String> pendingIds;

    public SyncTracker(ResultCallback resultCallback, ArrayList arrayList) {
        this.callback = resultCallback;
        this.pendingIds = arrayList;
    }

    public final void onFailure(SSRProject sSRProject, Exception exc) {
        String str;
        Log2.e("26673ad363", "1aed8f96", exc);
        ResultCallback resultCallback = this.callback;
        // The callback is notified before cleanup, so it runs while the id is still in the pending
        // list.
        if (resultCallback != null) {
            resultCallback.onError();
        }
        // A null project or null id becomes the empty string, matching ProjectSync's add; with a
        // null project, nothing is removed from the manager.
        if (sSRProject == null || (str = sSRProject.getId()) == null) {
            char[] cArr = new char[0];
            str = new String(cArr);
        }
        this.pendingIds.remove(str);
        OfflineHolder offlineHolder = OfflineHolder.instance;
        offlineHolder.getClass();
        GarveFenManager garveFenManager = OfflineHolder.resourceManager;
        if (sSRProject != null) {
            garveFenManager.removeRemoteSsrProject(sSRProject);
        }
    }

    public final void onSuccess(SSRProject sSRProject) {
        String str;
        ResultCallback resultCallback = this.callback;
        // As in onFailure, success is reported before the id leaves the pending list.
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
        String id = sSRProject.getId();
        if (id == null) {
            char[] cArr = new char[0];
            str = new String(cArr);
        } else {
            str = id;
        }
        this.pendingIds.remove(str);
        OfflineHolder offlineHolder = OfflineHolder.instance;
        offlineHolder.getClass();
        OfflineHolder.resourceManager.removeRemoteSsrProject(sSRProject);
    }
}
