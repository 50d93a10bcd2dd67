package app.garvefen.sync;

import offlinesync.callback.DoneCallback;

/**
 * Runs the same static cleanup on both error and completion.
 */
public final class CompletionCallback implements DoneCallback {
    public final ResourceSyncTask task;

    public CompletionCallback(ResourceSyncTask task) {
        this.task = task;
    }

    @Override
    public final void onError() {
        ResourceSyncTask.cleanupOldEntries();
    }

    @Override
    public final void onDone() {
        ResourceSyncTask.cleanupOldEntries();
    }
}
