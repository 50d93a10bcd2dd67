/*
 * Keeps one CdnPollTask per room id in a singleton, creating it from a packet on the first acquire
 * and merging later packets into its settings. Each task is an anonymous subclass whose callbacks
 * write to state shared here: per-host request results go into pendingData, failed poll rounds
 * increment requestCount, and start/stop of polling moves activeCount. While the active count is
 * positive, a one-thread scheduler periodically hands the gathered stats and failure count to
 * ChatRoomObserverDispatcher and resets them. Releasing rooms stops their tasks, and the scheduler
 * is shut down when the active count reaches zero or no pollers remain.
 */
package com.netease.nimlib.chatroom.cdn;

import strings.StringDecoder;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.chatroom.ChatRoomObserverDispatcher;
import com.netease.nimlib.chatroom.ChatRoomPacketFactory;
import com.netease.nimlib.chatroom.model.RoomCdnStats;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.chatroom.model.CdnRequestData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.SdkContext;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CdnManager {
    private static final CdnManager instance = new CdnManager();
    /**
     * Tasks keyed by room id; added, removed and cleared only inside the synchronized methods
     * below.
     */
    private final ConcurrentHashMap<String, CdnPollTask> pollers = new ConcurrentHashMap<>();
    /**
     * Result stats since the last flush, keyed by CDN host name taken from request URLs, not by
     * room; shared by all tasks.
     */
    private final ConcurrentHashMap<String, RoomCdnStats> pendingData = new ConcurrentHashMap<>();
    /**
     * Number of tasks whose polling executor is running, summed across all rooms.
     */
    private final AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * Poll rounds that ended without a usable response since the last flush.
     */
    private final AtomicInteger requestCount = new AtomicInteger(0);
    /**
     * Null until the first start; after stopScheduler it keeps the shut-down executor, which
     * startScheduler detects and replaces.
     */
    private ScheduledExecutorService scheduler;

    private CdnManager() {
    }

    public static CdnManager getInstance() {
        return instance;
    }

    /**
     * Builds one report from the current stats and failure count, then empties the stats in the
     * same block; the dispatch happens after the lock is released.
     */
    private void flushRequests() {
        CdnRequestData cdnRequestData;
        synchronized(this.pendingData) {
            // getAndSet reads and zeroes the failure count in one step, so a failure counted after
            // this point goes into the next report rather than being lost.
            cdnRequestData = new CdnRequestData(this.pendingData, this.requestCount.getAndSet(0));
            this.pendingData.clear();
        }

        ChatRoomObserverDispatcher.onCdnRequest(cdnRequestData);
    }

    /**
     * Static bridge that lets the scheduler's Runnable reach the private flush.
     */
    public static void flush(CdnManager manager) {
        manager.flushRequests();
    }

    /**
     * Overwrites only the fields whose tags are present, so absent tags keep the task's current
     * values, except tag 3, whose absence sets the timestamp to 0. Tag 1 enables polling when
     * greater than 0, and tag 5 is not read. An empty tag 2 string leaves the URL array unchanged.
     */
    private void fillCdnInfo(ChatRoomCdnInfo cdnInfo, ChatRoomPacket packet) {
        if (packet.has(1)) {
            cdnInfo.setEnable(packet.getInteger(1) > 0);
        }

        if (packet.has(2)) {
            String cdnUrl = packet.getString(2);
            if (!TextUtils.isEmpty(cdnUrl)) {
                char[] separatorChars = new char[2];
                // shift printable ASCII characters to decode the literal
                for (int i = 0; i < 2; i++) {
                    int charAt = "`\"".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    separatorChars[i] = (char) charAt;
                }
                cdnInfo.setCdnUrlArray(cdnUrl.split(new String(separatorChars)));
            }
        }

        if (packet.has(3)) {
            cdnInfo.setTimestamp(packet.getLong(3));
        } else {
            // A zero timestamp makes setCdnInfo inherit the task's previous timestamp instead of
            // re-anchoring its clock.
            cdnInfo.setTimestamp(0L);
        }

        if (packet.has(4)) {
            // Tag 4 is in seconds; widening to long before multiplying turns 5 into 5000 ms
            // without int overflow.
            long pollingInterval = (long)packet.getInteger(4) * 1000L;
            cdnInfo.setPollingInterval(pollingInterval);
        }

        if (packet.has(6)) {
            String decryptKey = packet.getString(6);
            cdnInfo.setDecryptKey(decryptKey);
        }

        if (packet.has(7)) {
            int timeOut = packet.getInteger(7);
            cdnInfo.setTimeOut(timeOut);
        }

    }

    /**
     * Returns null for an empty room id or a null packet. Synchronized, so two calls for the same
     * room cannot both create a task.
     */
    public synchronized CdnPollTask acquire(final String roomId, final ChatRoomPacket packet) {
        LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpivQerekiv"), StringDecoder.decodeString("xs gviexi sv ythexi0 vssqMhA") + roomId);
        if (!TextUtils.isEmpty(roomId) && packet != null) {
            CdnPollTask existing = this.pollers.get(roomId);
            if (existing != null) {
                ChatRoomCdnInfo cdnInfo = existing.getCdnInfo();
                // getCdnInfo returns a deep copy, so the packet is merged into the copy and only
                // takes effect through setCdnInfo, which restarts polling with the merged
                // settings.
                this.fillCdnInfo(cdnInfo, packet);
                existing.setCdnInfo(cdnInfo);
                return existing;
            } else {
                // A new room gets its info parsed from the whole packet; the task constructor
                // applies it through setCdnInfo, which starts polling when enabled.
                ChatRoomCdnInfo cdnInfo = ChatRoomPacketFactory.parseCdnInfo(packet);
                CdnPollTask cdnPollTask = new CdnPollTask(roomId, cdnInfo) {
                    // Empty hosts are ignored; a host's first result creates its stats entry, and
                    // later results accumulate there until a flush clears the map.
                    @Override
                    public synchronized void onUrlResult(String cdnHost, boolean success, int time) {
                        if (TextUtils.isEmpty(cdnHost)) {
                        } else {
                            RoomCdnStats stats = CdnManager.this.pendingData.get(cdnHost);
                            if (stats == null) {
                                stats = new RoomCdnStats();
                                CdnManager.this.pendingData.put(cdnHost, stats);
                            }

                            stats.record(success, time);
                        }
                    }

                    // Each failed round adds one to the count that the next flush reports.
                    @Override
                    public synchronized void onFetchFailed() {
                        CdnManager.this.requestCount.incrementAndGet();
                    }

                    // Each startPolling reports true and each stopPolling that had an executor
                    // reports false. A positive total starts the scheduler, which does nothing if
                    // it is already running. Zero stops it, and a negative total is logged and
                    // also stops it.
                    @Override
                    public synchronized void onActiveChanged(boolean active) {
                        int count = active ? CdnManager.this.activeCount.incrementAndGet() : CdnManager.this.activeCount.decrementAndGet();
                        // When a lone task is refreshed through setCdnInfo, the count goes 1 to 0
                        // to 1, so the scheduler is shut down and a new one is created, restarting
                        // its flush interval.
                        if (count == 0) {
                            CdnManager.this.stopScheduler();
                            CdnManager.this.activeCount.set(0);
                        } else if (count > 0) {
                            CdnManager.this.startScheduler();
                        } else {
                            LogFacade.verboseLog(StringDecoder.decodeString("GhrLerhpivQerekiv"), StringDecoder.decodeString("tsppmrk eqsyrx piww xler 40 tsppmrkEqsyrxA") + count);
                            CdnManager.this.stopScheduler();
                        }

                    }
                };
                this.pollers.put(roomId, cdnPollTask);
                return cdnPollTask;
            }
        } else {
            LogFacade.debugLog(StringDecoder.decodeString("GhrLerhpivQerekiv"), StringDecoder.decodeString("gergip gviexi sv ythexi"));
            return null;
        }
    }

    /**
     * Lookup only; never creates a task. Returns null for an empty id or an unknown room.
     */
    public synchronized CdnPollTask getPoller(final String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return null;
        } else {
            CdnPollTask cdnPollTask = this.pollers.get(roomId);
            return cdnPollTask;
        }
    }

    /**
     * An empty id or unknown room does nothing.
     */
    public synchronized void release(final String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        CdnPollTask cdnPollTask = this.pollers.get(roomId);
        if (cdnPollTask == null) {
            return;
        }

        // Stops the task's polling and its handler thread before the map entry is dropped; its
        // stopPolling also lowers activeCount.
        cdnPollTask.release();
        this.pollers.remove(roomId);
        if (this.pollers.isEmpty()) {
            this.stopScheduler();
        }

    }

    /**
     * Releases every task, then clears the map and stops the scheduler whatever the active count
     * is.
     */
    public synchronized void releaseAll() {
        Iterator<CdnPollTask> iterator = this.pollers.values().iterator();

        while(iterator.hasNext()) {
            CdnPollTask cdnPollTask = iterator.next();
            if (cdnPollTask == null) {
            } else {
                cdnPollTask.release();
            }
        }

        this.pollers.clear();
        this.stopScheduler();
    }

    /**
     * The early return while a live scheduler exists keeps repeated positive activeCount updates
     * from stacking executors.
     */
    public void startScheduler() {
        if (this.scheduler != null) {
            ScheduledExecutorService executorService = this.scheduler;
            if (!executorService.isShutdown()) {
                return;
            }
        }

        // The interval is in milliseconds; the first flush comes one full interval after the
        // start, not immediately.
        int cdnRequestDataInterval = SdkContext.getOptions().cdnRequestDataInterval;

        this.scheduler = Executors.newScheduledThreadPool(1);
        this.scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                CdnManager.flush(CdnManager.this);
            }
        }, (long)cdnRequestDataInterval, (long)cdnRequestDataInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdown cancels further periodic flushes but lets a flush that is already running finish;
     * stats recorded afterwards wait for a later scheduler.
     */
    public void stopScheduler() {
        if (this.scheduler != null) {
            ScheduledExecutorService executorService = this.scheduler;
            if (!executorService.isShutdown()) {
                try {
                    this.scheduler.shutdown();
                } catch (Throwable t) {
                }

            }
        }
    }
}
