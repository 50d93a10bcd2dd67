/*
 * Singleton store of state for AI model calls, shared by whoever fetches it through getInstance.
 * It holds streamed results with a timestamp per request id, bounded sets of seen message ids
 * (1000) and session ids (100), an unbounded set of pending ids, and per-key sorted sets of
 * ModelCallInfo. Every method treats a null or empty key as a no-op: adds are ignored, checks
 * return false, and getters return null or 0.
 */
package com.netease.nimlib.ai;

import android.text.TextUtils;

import com.netease.nimlib.ai.call.ModelStreamCallResult;
import com.netease.nimlib.ai.info.CacheEntry;
import com.netease.nimlib.ai.info.ModelCallInfo;
import com.netease.nimlib.util.LruCache2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import sorting.RecordComparator;

public class RequestCache {
    /**
     * Built with a capacity of 1000 in the constructor; it is only read and written inside
     * synchronized methods.
     */
    private final LruCache2<String> messageIds;
    private final LruCache2<String> sessionIds;

    private final ConcurrentHashMap<String, CacheEntry> entries;

    private final ConcurrentHashMap<String, SortedSet<ModelCallInfo>> sortedSets;

    /**
     * Not bounded, so an id stays here until removePendingId is called for it.
     */
    private Set<String> pendingIds;

    public static RequestCache getInstance() {
        return Holder.get();
    }

    /**
     * Orders records by ascending retry count. For example, counts 3 and 1 give 2, so the record
     * with 3 sorts after.
     */
    public static int compareRecords(ModelCallInfo b1, ModelCallInfo b2) {
        return compareRecordValue(b1, b2);
    }

    public static int compareRecordsOrdered(ModelCallInfo b1, ModelCallInfo b2) {
        return compareRecordValues(b1, b2);
    }

    /**
     * Clears only cached results and sorted sets; the message, session and pending id sets keep
     * their contents.
     */
    public void clearCaches() {
        entries.clear();
        sortedSets.clear();
    }

    public void release() {
    }

    public void removeSortedSet(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        sortedSets.remove(str);
    }

    public SortedSet<ModelCallInfo> getSortedSet(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return sortedSets.get(str);
    }

    /**
     * Each id method synchronizes on this instance, so one id-set operation never interleaves with
     * another on the same cache.
     */
    public synchronized void addSessionId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        sessionIds.add(str);
    }

    public synchronized boolean hasSessionId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return sessionIds.contains(str);
    }

    public synchronized void addMessageId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        messageIds.add(str);
    }

    public synchronized boolean hasMessageId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return messageIds.contains(str);
    }

    public synchronized void addPendingId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        pendingIds.add(str);
    }

    public synchronized boolean hasPendingId(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return pendingIds.contains(str);
    }

    public synchronized void removePendingId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        pendingIds.remove(str);
    }

    private RequestCache() {
        this.entries = new ConcurrentHashMap<>();
        this.sortedSets = new ConcurrentHashMap<>();
        this.messageIds = new LruCache2<>(1000);
        this.sessionIds = new LruCache2<>(100);
        this.pendingIds = Collections.synchronizedSet(new HashSet());
    }

    /**
     * A result with no request id is ignored. For a known id, the existing entry object is updated
     * in place with the new result and time instead of being replaced.
     */
    public void putRequest(ModelStreamCallResult result, long time) {
        if (result != null && !TextUtils.isEmpty(result.getRequestId())) {
            CacheEntry cacheEntry = this.entries.get(result.getRequestId());
            if (cacheEntry != null) {
                cacheEntry.setResult(result);
                cacheEntry.setTimestamp(time);
                return;
            }
            this.entries.put(result.getRequestId(), new CacheEntry(result, time));
        }
    }

    /**
     * Returns 0 for an unknown id, so callers cannot tell a missing entry apart from a stored
     * timestamp of 0.
     */
    public long getRequestTime(String reqId) {
        if (TextUtils.isEmpty(reqId)) {
            return 0;
        }
        CacheEntry cacheEntry = this.entries.get(reqId);
        if (cacheEntry != null) {
            return cacheEntry.getTimestamp();
        }
        return 0L;
    }

    public ModelStreamCallResult getRequest(String reqId) {
        if (TextUtils.isEmpty(reqId)) {
            return null;
        }
        CacheEntry cacheEntry = this.entries.get(reqId);
        if (cacheEntry != null) {
            return cacheEntry.getResult();
        }
        return null;
    }

    private static int compareRecordValues(ModelCallInfo record1, ModelCallInfo record2) {
        return record1.getRetryCount() - record2.getRetryCount();
    }

    /**
     * Only refreshes an entry that already exists; an unknown id does not create one.
     */
    public void updateRequestTime(String str, long time) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        CacheEntry cacheEntry = this.entries.get(str);
        if (cacheEntry != null) {
            cacheEntry.setTimestamp(time);
        }
    }

    public void removeRequest(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.entries.remove(str);
    }

    /**
     * An empty list returns the current set for the key, or null, without creating one. The new
     * set's order comes from whichever add method runs first for that key, and later calls reuse
     * that set whichever comparator they would have chosen.
     */
    public SortedSet<ModelCallInfo> addSortedRecords(String str, List<ModelCallInfo> list) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (list == null || list.isEmpty()) {
            return this.sortedSets.get(str);
        }
        SortedSet<ModelCallInfo> sortedSet = this.sortedSets.get(str);
        if (sortedSet == null) {
            // The synchronized wrapper makes single calls thread-safe, but iterating the returned
            // set still needs a lock on that set.
            sortedSet = Collections.synchronizedSortedSet(new TreeSet(new RecordComparator(1)));
            this.sortedSets.put(str, sortedSet);
        }
        sortedSet.addAll(list);
        return sortedSet;
    }

    public SortedSet<ModelCallInfo> addSortedRecord(String str, ModelCallInfo record) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (record == null) {
            return this.sortedSets.get(str);
        }
        SortedSet<ModelCallInfo> sortedSet = this.sortedSets.get(str);
        if (sortedSet == null) {
            // Sets created here order records by retry count through TypedComparator kind 0.
            sortedSet = Collections.synchronizedSortedSet(new TreeSet(new TypedComparator(0)));
            this.sortedSets.put(str, sortedSet);
        }
        // TreeSet treats two records that compare as 0 as equal, so a record with the same retry
        // count as one already in this set is not added.
        sortedSet.add(record);
        return sortedSet;
    }

    private static int compareRecordValue(ModelCallInfo record1, ModelCallInfo record2) {
        return record1.getRetryCount() - record2.getRetryCount();
    }

    /**
     * The instance is built when Holder is first initialized, at the first getInstance call, and
     * JVM class initialization makes that happen once.
     */
    public static class Holder {
        private static final RequestCache instance = new RequestCache();

        public static RequestCache get() {
            return instance;
        }
    }
}
