/*
 * androidx.appcompat.widget.KN: a runnable that the shrinker merged from several of the project's
 * small tasks and placed in the appcompat package; no appcompat artifact has it. The int given to
 * the constructor picks the task, as its callers use it: 4 is DiskCache.DiskStore's start-up scan of
 * its directory (run on its own thread from the DiskStore constructor). The other tasks run on
 * project classes that are not in the build yet: 12 is SyncManager's retry of scheduleSync() after a
 * failed write; what 3 (ApiRequest, a reply that is not 2xx), 7 (SocialGameRoom.joinRoom) and 10
 * (LiveVideoController, posted on the UI thread once the video stub is inflated) do is not shown by
 * the code.
 */
package androidx.appcompat.widget;

import app.store.DiskCache;

import java.io.File;

public final class KN implements Runnable {
    private final Object target;
    private final int task;

    public KN(Object target, int task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public void run() {
        switch (task) {
            case 4:
                scanDirectory((DiskCache.DiskStore) target);
                break;
            default:
                throw new IllegalStateException("No task " + task + " in this build");
        }
    }

    /**
     * Counts the files already in the store's directory, as recordFile counts each new one: their
     * lengths make the total size, and each file's last-modified time is its last use.
     */
    private static void scanDirectory(DiskCache.DiskStore store) {
        File[] files = store.directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        int count = 0;
        for (File file : files) {
            size += file.length();
            count++;
            store.lastModified.put(file, file.lastModified());
        }
        store.totalSize.set(size);
        store.fileCount.set(count);
    }
}
