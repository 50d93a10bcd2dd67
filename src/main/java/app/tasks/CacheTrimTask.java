package app.tasks;

import java.io.File;

import app.cache5.DiskCache;

/**
 * The background pass a DiskCache.FileStore starts when it is built (kind 8, its only use): it takes the files
 * already in the store's directory into its counts, so that the size and count limits and the
 * eviction order (last-modified time) cover what earlier runs left on disk.
 */
public final class CacheTrimTask implements Runnable {
    public final Object target;
    public final int kind;

    public CacheTrimTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DiskCache.FileStore store = (DiskCache.FileStore) target;
        File[] files = store.directory.listFiles();
        if (files == null) {
            return;
        }
        long bytes = 0;
        int count = 0;
        for (File file : files) {
            bytes += file.length();
            count++;
            store.fileTimes.put(file, file.lastModified());
        }
        store.totalBytes.addAndGet(bytes);
        store.fileCount.addAndGet(count);
    }
}
