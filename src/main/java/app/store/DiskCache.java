/*
 * Keeps string entries as files in a directory under the app's cache directory, with one shared
 * DiskCache per directory and process id. getInstance creates or reuses an instance, and its
 * constructor makes the directory and a DiskStore. write saves the content, then recordFile counts
 * the file and evicts the least recently touched files while the count or total byte limits are
 * exceeded. read stamps the access time into the lastModified map, which write, read and
 * evictOldest all share. It then deletes entries whose TTL header has passed and otherwise returns
 * the content without that header.
 */
package app.store;

import FormatUtil.CharLoopHelper;

import android.content.Context;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.KN;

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

import unnamed.CharJoiner;

public final class DiskCache {
    public final DiskStore store;
    /**
     * Keyed by the directory's absolute path followed by pidSuffix(), so each process keeps its
     * own instance for the same directory.
     */
    public static final HashMap<String, DiskCache> instances = new HashMap();

   /**
    * Uses an existing directory as is; if it is missing and mkdirs fails, it throws a
    * RuntimeException whose message ends with the absolute path.
    */
   public DiskCache(File directory) {
        // Unable to create directory
        if (!directory.exists() && !directory.mkdirs()) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[19];
            // Each character from 33 to 127 is moved back by 37, wrapped modulo 94 and shifted up
            // by 33 to build the message prefix; other characters such as spaces pass through
            // unchanged.
            for (int i = 0; i < 19; i++) {
                int code = "ger+x qeoi hmvw mr ".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            throw new RuntimeException(builder.append(new String(chars)).append(directory.getAbsolutePath()).toString());
        }
        this.store = new DiskStore(directory);
    }

    /**
     * Returns one derived character (computed through DB.hW) followed by the current process id,
     * so cache keys differ between processes.
     */
    public static String pidSuffix() {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[1];
        for (int i = 0; i < 1; i++) {
            int code = "c".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        return builder.append(new String(chars)).append(android.os.Process.myPid()).toString();
    }

    /**
     * The subdirectory name under getCacheDir() comes from the same shift-by-37 loop used in the
     * constructor.
     */
    public static DiskCache getInstance(Context context) {
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int code = "EGegli".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        String dir = new String(chars);

        File file = new File(context.getCacheDir(), dir);
        // getAbsoluteFile() concatenates as its path string, which equals getAbsolutePath(), so
        // this lookup key matches the key used by put below.
        DiskCache instance = instances.get(file.getAbsoluteFile() + pidSuffix());
        if (instance == null) {
            instance = new DiskCache(file);
            instances.put(file.getAbsolutePath() + pidSuffix(), instance);
        }

        return instance;
    }

    /**
     * Returns "" for a null path and null for a missing, expired or unreadable entry; otherwise
     * returns the content with any expiry header removed.
     */
    public final String read(String path) {
        if (path == null) return "";

        // Resolve cache file
        File file = this.store.fileFor(path);

        // Write date accessed to file
        long now = System.currentTimeMillis();
        // Touching happens before the existence check, so even a miss adds the path's file to
        // lastModified with the current time.
        file.setLastModified(now);

        // Update file cache
        this.store.lastModified.put(file, now);

        // Check if file doest not exist
        if (!file.exists()) {
            return null;
        }

        // Init reader instance
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(file));

            // Read content
            String line;
            StringBuilder builder = new StringBuilder();
            // readLine drops line terminators, so content written with newlines comes back as one
            // joined line.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            // If is expired, delete cache
            if (EntryCodec.isExpired(builder.toString())) {
                // The reader is closed before deletion; the finally block closes it a second time.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Resolve cache file
                file = this.store.fileFor(path);

                // Write date accessed to file
                long accessed = System.currentTimeMillis();
                file.setLastModified(accessed);

                // Update file cache
                this.store.lastModified.put(file, accessed);

                // Delete the file
                file.delete();

                // return null
                return null;
            }

            String ret_cntnt = null;

            // For example, "1000000000000-60 abc" has a header, because byte 13 is '-' and the
            // first space is at index 16, so everything after that first space, "abc", is
            // returned.
            if (builder.toString() != null && EntryCodec.hasExpiryHeader(builder.toString().getBytes())) {
                int i1 = builder.toString().indexOf(' ') + 1;

                ret_cntnt = builder.toString().substring(i1);
            } else {
                ret_cntnt = builder.toString();
            }


            // Return the content
            return ret_cntnt;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reading failed
        return null;
    }

    /**
     * The file is named by the path's hash, and FileWriter replaces any earlier content stored
     * under that name.
     */
    public final void write(String path, String content) {
        if (path == null) return;

        File file = this.store.fileFor(path);

        // Init writer instance
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file), 1024);
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Record file
            DiskStore.recordFile(this.store, file);
        }
    }

    /**
     * Tracks a running byte total and file count against a 5,000,000-byte and
     * Integer.MAX_VALUE-file limit, plus each file's last access time for least-recently-used
     * eviction.
     */
    public static final class DiskStore {
        public final File directory;

        public final long maxSize;

        public final int maxCount;

        public final AtomicLong totalSize;

        public final AtomicInteger fileCount;

        /**
         * A synchronized map because read, recordFile and evictOldest may touch it from different
         * threads; iteration still needs the explicit lock taken in evictOldest.
         */
        public final Map<File, Long> lastModified = Collections.synchronizedMap(new HashMap<>());

        public DiskStore(File directory) {
            this.directory = directory;
            this.maxSize = 5000000;                 // 5 MB maximum
            this.maxCount = Integer.MAX_VALUE;

            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();

            // Run the store's background task on its own thread
            new Thread(new KN(this, 4)).start();
        }

        /**
         * The file name is the decimal form of path.hashCode() passed with an empty char array to
         * CharJoiner.join. Two paths with equal hashes therefore map to the same file.
         */
        public final File fileFor(String path) {
            StringBuilder builder = new StringBuilder().append(path.hashCode());
            char[] chars = new char[0];
            // The array has length 0, so this loop body never runs.
            for (int i = 0; i < 0; i++) {
                int code = "".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            // Write unique file disk cache
            return new File(this.directory, CharJoiner.join(chars, builder));
        }

        /**
         * Example with the default limits: totalSize 4,900,000 and a new file of 200,000 give a
         * projected 5,100,000. Evicting a 150,000-byte file lowers the total to 4,750,000 and the
         * projection to 4,950,000, the loop stops, and the total becomes 4,950,000.
         */
        public static void recordFile(DiskStore store, File file) {
            // Project the count including the current file
            int currentCount = store.fileCount.get() + 1;

            // Evict while the count limit is exceeded
            while (currentCount > store.maxCount) {
                store.totalSize.addAndGet(-store.evictOldest()); // Returns bytes deleted
                // Each eviction lowers fileCount by one and recomputes the projected count
                // including the new file.
                currentCount = store.fileCount.addAndGet(-1) + 1;
            }

            // Count the current file
            store.fileCount.addAndGet(1);

            // Get current file size
            long size = file.length();
            // Get total size of cache -- project the new size
            long projectedSize = store.totalSize.get() + size;

            // While the projected size exceeds the set maximum, continue
            // evicting old files
            while (projectedSize > store.maxSize) {
                // evictOldest returns the deleted file's length, which is subtracted before the
                // new file's size is added to the projection again.
                projectedSize = store.totalSize.addAndGet(-store.evictOldest()) + size;
            }

            // Add size of current file size on total cache data
            store.totalSize.addAndGet(size);
            // Update actual last modified
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            // Last modified
            store.lastModified.put(file, now);
        }

        /**
         * Finds the entry with the smallest timestamp; on a tie the first one iterated is kept.
         * Returns the file's length read before deletion, which File.length gives as 0 for a
         * missing file.
         */
        public final long evictOldest() {
            // No files to evict
            if (this.lastModified.isEmpty()) {
                return 0;
            }

            // Keep track of the oldest entry
            File staleFile = null;
            long staleLastModified = 0;

            // Get all keys and values
            Set<Map.Entry<File, Long>> files = this.lastModified.entrySet();

            // Synchronize on this map instance
            synchronized (this.lastModified) {
                // Iterating a synchronized map's entry set must hold the map's own lock, or
                // concurrent puts could throw ConcurrentModificationException.
                for (Map.Entry<File, Long> entry : files) {
                    // Stale file was not recorded?
                    if (staleFile == null) {
                        // Assume the current file is the most stale
                        staleFile = entry.getKey();
                        staleLastModified = entry.getValue();

                        continue;
                    }

                    File file = entry.getKey();
                    Long lastModified = entry.getValue();

                    long last = staleLastModified;

                    long modified = lastModified;

                    // Found stale file?
                    staleFile = modified < last ? file : staleFile;

                    // Update modified to stale value
                    staleLastModified = modified < last ? modified : last;
                }
            }

            // No stale files found
            if (staleFile == null) {
                return 0;
            }

            long size = staleFile.length();

            // Delete stale file
            if (staleFile.delete()) {
                // Remove from records
                this.lastModified.remove(staleFile);
            }
            return size;
        }
    }

    public static final class EntryCodec {

        /**
         * A header needs more than 15 bytes, '-' at index 13 and a first space after index 14, so
         * at least one TTL character. "1000000000000- x" fails because its first space is at index
         * 14.
         */
        public static boolean hasExpiryHeader(byte[] bytes) {
            // If it is an empty or too short to have a header
            if (bytes == null || bytes.length <= 15) {
                return false;
            }

            // If epoch header string not found (dash is not in default position)
            if (bytes[13] != '-') {
                return false;
            }

            for (int i = 0; i < bytes.length; ++i) {
                if (bytes[i] == ' ') {
                    if (i > 14) return true;
                    break;
                }
            }

            return false;
        }

        public static boolean isExpired(String string) {
            byte[] bytes = string.getBytes();
            String[] sections = null;
            if (hasExpiryHeader(bytes)) {
                // Bytes 0 to 12 hold the creation time in milliseconds; bytes from 14 up to the
                // first space hold the TTL in seconds.
                String epoch = new String(copyRange(0, 13, bytes));

                int index = -1;
                for (int i = 0; i < bytes.length; ++i) {
                    if (bytes[i] == ' ') {
                        index = i;
                        break;
                    }
                }

                String ttlRaw = new String(copyRange(14, index, bytes));

                sections = new String[] {
                        epoch,
                        ttlRaw
                };
            }


            if (sections == null || sections.length != 2) {
                return false;
            }

            String created = sections[0];

            // Strip matching leading characters
            while (true) {
                char[] chars = new char[1];
                int code = "4".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[0] = (char) code;
                if (!CharLoopHelper.startsWith(chars, created)) {
                    break;
                }
                created = created.substring(1);
            }

            // Parse long values
            long createdTime = Long.parseLong(created);
            long ttl = Long.parseLong(sections[1]);
            // Example: created 1000000000000 with a TTL of 60 gives expiry 1000000060000, and the
            // entry is expired once the current time in milliseconds passes that value.
            long expiryTime = ttl * 1000 + createdTime;

            // Expired?
            return System.currentTimeMillis() > expiryTime;
        }

        /**
         * newLength acts as an exclusive end index, so copyRange(14, 16, b) returns 2 bytes. If
         * the end runs past the array, the copy is padded with zero bytes.
         */
        public static byte[] copyRange(int start, int newLength, byte[] original) {
            // An end before start throws IllegalArgumentException with a message built from both
            // values.
            if (newLength - start < 0) {
                StringBuilder builder = new StringBuilder().append(start);
                char[] chars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int code = " B ".charAt(i);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                throw new IllegalArgumentException(CharLoopHelper.joinWith(chars, builder, newLength));
            }

            byte[] copy = new byte[newLength - start];
            System.arraycopy(original, start,
                    copy, 0,
                    Math.min(original.length - start, newLength - start));
            return copy;
        }
    }
}
