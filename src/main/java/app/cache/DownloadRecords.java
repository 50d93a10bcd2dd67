/*
 * Keeps per-download TaskExtras in a static HashMap in front of database.partDao(). Every public
 * method throws IllegalStateException while database is null. Lookups try the key that
 * ViewTreeHelper derives from the response, then the response URL. update merges the present
 * fields of a ResponseInfo2 into the found or new entry and upserts it.
 */
package app.cache;

import app.download.model.DownloadResponse;

import app.download2.DownloadSource;

import app.download4.TaskExtras;

import app.ui8.ViewTreeHelper;

import com.syradex.lib.downloader.db.DownloadDatabase;

import java.util.HashMap;

/** In-memory cache in front of the database table holding per-download extras. */
public final class DownloadRecords {
    /**
     * This must be assigned before any method here is called.
     */
    public static DownloadDatabase database;
    /**
     * Nothing in this class removes entries, so a cached record outlives later changes made
     * directly in the database.
     */
    public static final HashMap<String, TaskExtras> cache = new HashMap<>();

    public static TaskExtras getByKey(String key) {
        if (database != null) {
            TaskExtras extras = cache.get(key);
            if (extras == null) {
                try {
                    extras = database.partDao().findByKey(key);
                } catch (Exception e) {
                    // a failed lookup is treated as a cache miss
                }
                // Only hits are cached, so a key missing from the database is looked up there
                // again on every call.
                if (extras != null) {
                    cache.put(key, extras);
                }
            }
            return extras;
        }
        throw new IllegalStateException(new String(decodeChars("tpiewi gepp mrmx qixlsh jmvwx")).toString());
    }

    public static TaskExtras get(DownloadResponse downloadResponse) {
        if (database != null) {
            TaskExtras extras = getByKey(ViewTreeHelper.INSTANCE.getKey(downloadResponse));
            // The URL lookup finds records stored under the URL rather than under the derived key.
            return extras == null ? getByKey(downloadResponse.getUrl()) : extras;
        }
        throw new IllegalStateException(new String(decodeChars("tpiewi gepp mrmx qixlsh jmvwx")).toString());
    }

    public static long getTimestamp(DownloadResponse downloadResponse) {
        if (database != null) {
            TaskExtras extras = get(downloadResponse);
            // -1 is returned when no record exists under either key.
            return extras != null ? extras.timestamp : -1L;
        }
        throw new IllegalStateException(new String(decodeChars("tpiewi gepp mrmx qixlsh jmvwx")).toString());
    }

    public static void update(DownloadResponse downloadResponse, DownloadSource.ResponseInfo2 responseInfo2) {
        if (database != null) {
            String key = ViewTreeHelper.INSTANCE.getKey(downloadResponse);
            TaskExtras extras = get(downloadResponse);
            if (extras == null) {
                // A new record gets the derived key and is cached before the upsert, so it stays
                // visible even if persisting fails.
                extras = new TaskExtras(key, "", -1L, "", null);
                cache.put(key, extras);
            }
            String tag = responseInfo2.tag;
            // An empty tag or path and a timestamp of -1 mean "no value" and keep the old field.
            // For example, tag "" with timestamp 500 keeps the old tag and sets timestamp to 500.
            if (tag.length() > 0) {
                extras.tag = tag;
            }
            String path = responseInfo2.path;
            if (path.length() > 0) {
                extras.path = path;
            }
            long timestamp = responseInfo2.timestamp;
            if (timestamp != -1L) {
                extras.timestamp = timestamp;
            }
            HashMap<String, String> hashMap = responseInfo2.extras;
            // A null map leaves the existing extras unchanged.
            if (hashMap != null) {
                extras.extras = hashMap;
            }
            try {
                database.partDao().upsert(extras);
            } catch (Exception unused) {
                // persisting is best effort; the cached entry stays updated
            }
            return;
        }
        throw new IllegalStateException(new String(decodeChars("tpiewi gepp mrmx qixlsh jmvwx")).toString());
    }

    /** Reverses the character rotation applied to the embedded string constants. */
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int charAt = encoded.charAt(i);
            // Only codes 33 to 127 are rotated; all other characters are copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                // Java's % keeps the sign of a negative operand, so 94 is added back. For example,
                // code 33 becomes -4, then 90, then 123.
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return chars;
    }
}
