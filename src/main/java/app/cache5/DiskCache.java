/*
 * Stores string values as files in a per-app cache subdirectory, one file per key, capped at
 * 5,000,000 bytes in total. DiskCache does the reading and writing. Its nested FileStore tracks
 * total bytes, file count and a last-use time per file, and evicts the least recently used file
 * when a new write would exceed the cap. getInstance shares one DiskCache per directory and
 * process id. put writes and then registers the file with FileStore. get refreshes the file's
 * time, drops entries CardHelper reports as expired, and strips a leading header when one is
 * detected.
 */
package app.cache5;

import android.content.Context;

import androidx.appcompat.widget.DB;

import app.http4.CardHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.TextUtil;

public final class DiskCache {

    public final FileStore store;

    /**
     * Shared by put, get and clear. The times map is a synchronized map and the byte and file
     * counters are atomics, so they can be changed from several threads.
     */
    public static final class FileStore {
        public final File directory;
        public final long maxBytes;
        public final int maxCount;
        public final AtomicLong totalBytes;
        public final AtomicInteger fileCount;
        /**
         * Last-use time per file, which sets the eviction order; put and get both refresh it.
         */
        public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        public FileStore(File dir) {
            this.directory = dir;
            // 5 * 1,000,000 gives a 5,000,000-byte cap, while the count cap of Integer.MAX_VALUE
            // leaves the number of files effectively unlimited.
            this.maxBytes = 5 * 1_000_000;
            this.maxCount = Integer.MAX_VALUE;
            this.totalBytes = new AtomicLong(0);
            this.fileCount = new AtomicInteger(0);

            // Starts a background thread running CacheTrimTask with this store and the value 8 as
            // soon as the store exists.
            Thread trimmer = new Thread(new app.tasks.CacheTrimTask(this, 8));
            trimmer.start();
        }

        // Evicts the oldest files until the count and size limits leave room for the new file.
        public static void registerFile(FileStore fileStore, File file) {
            int currentCount;
            while ((currentCount = fileStore.fileCount.get()) + 1 > fileStore.maxCount) {
                fileStore.totalBytes.addAndGet(-fileStore.evictOldest());
                fileStore.fileCount.addAndGet(-1);
            }
            fileStore.fileCount.addAndGet(1);

            // Example: with 4,900,000 bytes tracked and a 200,000-byte file, the oldest files are
            // evicted until at most 4,800,000 remain, and then the total becomes at most
            // 5,000,000.
            long fileSize = file.length();
            while (fileStore.totalBytes.get() + fileSize > fileStore.maxBytes) {
                fileStore.totalBytes.addAndGet(-fileStore.evictOldest());
            }
            fileStore.totalBytes.addAndGet(fileSize);

            long now = System.currentTimeMillis();
            // The new time both stamps the file on disk and makes it the newest entry, so it is
            // the last candidate for eviction.
            file.setLastModified(now);
            fileStore.fileTimes.put(file, now);
        }

        /**
         * Returns the number of bytes freed, or 0 when nothing is tracked; callers subtract the
         * result from totalBytes.
         */
        public long evictOldest() {
            if (fileTimes.isEmpty()) {
                return 0;
            }

            File match = null;
            Long oldestTime = null;

            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();

            // Iterating a synchronized map's entry set requires locking the map itself by hand.
            synchronized (fileTimes) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (match == null) {
                        match = entry.getKey();
                        oldestTime = entry.getValue();
                    } else {
                        long currentTime = entry.getValue();
                        // The strict comparison keeps the first entry found among equal times.
                        if (currentTime < oldestTime) {
                            match = entry.getKey();
                            oldestTime = currentTime;
                        }
                    }
                }
            }

            if (match != null) {
                // The length is read before deleting. If the delete fails, the entry stays in the
                // map and may be picked again on the next call, while the length is still
                // returned.
                long bytesFreed = match.length();
                boolean deleted = match.delete();
                if (deleted) {
                    fileTimes.remove(match);
                }
                return bytesFreed;
            }

            return 0;
        }

        public File fileFor(String key) {
            // The file name is built from key.hashCode(), so keys with the same hash code share
            // one file and overwrite each other.
            StringBuilder name = new StringBuilder().append(key.hashCode());
            char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int c = "".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new File(directory, TextUtil.appendChars(chars, name));
        }
    }

    public DiskCache(File dir) {
        // Creates the directory on first use, and fails with the path in the message when it
        // cannot be made.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                char[] chars = new char[19];
                for (int i = 0; i < 19; i++) {
                    int c = "ger+x qeoi hmvw mr ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new RuntimeException(new String(chars) + dir.getAbsolutePath());
            }
        }
        this.store = new DiskCache.FileStore(dir);
    }

    /**
     * Keyed by absolute directory path plus the process-id suffix; the map itself is not
     * synchronized.
     */
    public static final HashMap<String, DiskCache> instances = new HashMap<>();

    public static DiskCache getInstance(Context ctx) {
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "EGegli".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // A subdirectory of the app cache dir, named by shifting each character of a fixed string.
        File dir = new File(ctx.getCacheDir(), new String(chars));
        // Concatenating a File uses its path, so this lookup key equals the key stored below with
        // getAbsolutePath.
        String cacheKey = dir.getAbsoluteFile() + getPidSuffix();

        DiskCache dc = instances.get(cacheKey);

        if (dc == null) {
            dc = new DiskCache(dir);
            String mk = dir.getAbsolutePath() + getPidSuffix();
            instances.put(mk, dc);
        }
        return dc;
    }

    /**
     * One character produced by the per-character shift, followed by the current process id.
     */
    public static String getPidSuffix() {
        char[] chars = new char[1];
        for (int i = 0; i < 1; i++) {
            int c = "c".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars) + android.os.Process.myPid();
    }

    /**
     * Null keys are ignored. FileWriter truncates an existing file, so the value replaces the old
     * content. The file is registered in finally, so it is counted even when the write failed.
     */
    public void put(String key, String value) {
        if (key == null) return;
        final FileStore store = this.store;
        final File file = store.fileFor(key);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file), 1024);
            bw.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileStore.registerFile(store, file);
        }
    }

    public String get(String key) {
        // A null key returns an empty string, while a missing or expired entry returns null.
        if (key == null) return "";
        final FileStore store = this.store;
        final File file = store.fileFor(key);
        long now = System.currentTimeMillis();
        // The time is refreshed before the existence check, so a missing key still gets an entry
        // in the times map.
        file.setLastModified(now);
        store.fileTimes.put(file, now);
        if (!file.exists()) {
            return null;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            StringBuilder buf = new StringBuilder();
            String line;
            // readLine drops line terminators, so a multi-line value comes back with its lines
            // joined.
            while ((line = br.readLine()) != null) {
                buf.append(line);
            }
            // Expired content is deleted and reported as null; the key's map entry is refreshed
            // rather than removed.
            if (CardHelper.isTokenExpired(buf.toString().getBytes())) {
                // Close first, then drop the stale entry's file.
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                br = null;
                File expiredFile = store.fileFor(key);
                long touched = System.currentTimeMillis();
                expiredFile.setLastModified(touched);
                store.fileTimes.put(expiredFile, touched);
                expiredFile.delete();
                return null;
            }
            String currentValue = buf.toString();
            // When CardHelper reports a valid header, everything up to and including the first
            // space is dropped; for example "abc def" becomes "def".
            if (currentValue != null && CardHelper.hasValidHeader(currentValue.getBytes())) {
                int prefixLen = currentValue.indexOf(' ');
                if (prefixLen != -1) {
                    currentValue = currentValue.substring(prefixLen + 1);
                }
            }
            return currentValue;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException.
        return null;
    }

    /**
     * Empties the times map and the byte counter, then deletes every file in the directory; the
     * file count is not reset.
     */
    public void clear() {
        FileStore fs = this.store;
        fs.fileTimes.clear();
        fs.totalBytes.set(0L);
        File[] files = fs.directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
