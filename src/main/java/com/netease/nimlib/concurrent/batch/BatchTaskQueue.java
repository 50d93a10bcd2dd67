/*
 * Collects items into a shared list and hands them to the subclass's processBatch in chunks of at
 * most batchSize, either at once or after a delay. enqueue posts each incoming list to a Handler
 * on the thread named by tag, so appends, the timing check and immediate drains run there, and the
 * delayed flushRunnable goes to the same Handler. The choice depends on time since the last drain:
 * inside delayMillis and below batchSize, one delayed flush is scheduled; otherwise any pending
 * flush is cancelled and a batch is drained now. clear() resets the list, timers and cached
 * Handler.
 */
package com.netease.nimlib.concurrent.batch;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.os.Handler;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 批量的任务队列
 */
public abstract class BatchTaskQueue<T> {

    private final String tag;

    private final int batchSize;

    private final int delayMillis;

    /**
     * Pending items; drainBatch removes from the front, and when more than batchSize are waiting
     * it keeps the tail as the new list.
     */
    private List<T> items = new CopyOnWriteArrayList<>();

    private Handler handler;

    /**
     * Set only after a non-empty drain; starting at 0 makes the first enqueue's elapsed time huge,
     * so it drains immediately.
     */
    private long lastFlushTime = 0;

    /**
     * True while flushRunnable is posted and not yet run, so repeated small enqueues share one
     * delayed flush.
     */
    private boolean flushScheduled = false;

    private Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy of this runnable so a single timer run drains only once.
            obtainHandler().removeCallbacks(flushRunnable);
            // Builds the debug message from a fixed character array, then appends the current item
            // count.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[41];
            for (int i = 0; i < 41; i++) {
                int ch = "%% hsRsxmj} hipe}2 viqszi gf0 gegli wm~iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.append(chars, builder);
            LogFacade.debugLog(tag, builder.append(items.size()).toString());

            // Drains only while the status differs from UNLOGIN; otherwise items stay queued until
            // a later enqueue or flush.
            synchronized (CoreSwitch.class) {
                if (CoreSwitch.getStatus() != StatusCode.UNLOGIN) {
                    drainBatch();
                }
            }

            // Cleared after the drain attempt so the next small enqueue can schedule a new delayed
            // flush.
            flushScheduled = false;
        }
    };

    public BatchTaskQueue(int delayMillis, String tag, int batchSize) {
        this.delayMillis = delayMillis;

        this.tag = tag;

        this.batchSize = batchSize;
    }

    /**
     * Caches the Handler because HandlerThreadManager.getHandler creates a new Handler on each
     * call; after clear() a fresh one is obtained for the same tag.
     */
    private Handler obtainHandler() {
        if (handler == null) {
            handler = HandlerThreadManager.getInstance().getHandler(tag);
        }

        return handler;
    }

    /**
     * Called on the handler thread with at most batchSize items; exceptions it throws are caught
     * and logged by drainBatch.
     */
    public abstract void processBatch(List<T> batch);

    /**
     * Null or empty input is ignored before anything is posted, so it neither schedules nor
     * drains.
     */
    public void enqueue(final List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        obtainHandler().post(new Runnable() {
            @Override
            public void run() {
                BatchTaskQueue.this.items.addAll(items);

                // Example: delayMillis 1000, batchSize 50, last drain 300 ms ago and 10 items
                // gives etime 300, so a flush is scheduled 1000 ms out; with 60 items the size
                // test fails and 50 are drained now, leaving 10.
                long etime = DateUtils2.getCurrentMillis() - lastFlushTime;
                if (etime < delayMillis && BatchTaskQueue.this.items.size() < batchSize) {
                    if (!flushScheduled) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = new char[46];
                        for (int i = 0; i < 46; i++) {
                            int ch = "// ehh rsxmj}Vyrrefpi0 tswx hipe}0 gegli wm~iA".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            chars[i] = (char) ch;
                        }
                        CharArrayAppender.append(chars, builder);
                        LogFacade.warnLog(tag, builder.append(BatchTaskQueue.this.items.size()).toString());
                        // The delay counts from this enqueue, not from lastFlushTime.
                        obtainHandler().postDelayed(flushRunnable, delayMillis);

                        flushScheduled = true;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = new char[36];
                        for (int i = 0; i < 36; i++) {
                            int ch = "       geqi ri{ sfnigxw0 gegli wm~iA".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            chars[i] = (char) ch;
                        }
                        CharArrayAppender.append(chars, builder);
                        LogFacade.warnLog(tag, builder.append(BatchTaskQueue.this.items.size()).toString());
                    }

                    return;
                }

                // An immediate drain replaces the pending delayed one, so the timer is removed and
                // the flag reset first.
                if (flushScheduled) {
                    char[] chars = new char[24];
                    for (int i = 0; i < 24; i++) {
                        int ch = "11 viqszi rsxmj}Vyrrefpi".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    LogFacade.warnLog(tag, new String(chars));

                    obtainHandler().removeCallbacks(flushRunnable);
                    flushScheduled = false;
                }

                LogFacade.debugLog(tag, ReviewConfig.decodeString("hsRsxmj} mqqihmexip}0 gegli wm~iA") + BatchTaskQueue.this.items.size() + ReviewConfig.decodeString("0 xmqiA") + etime + ReviewConfig.decodeString("qw"));

                // Takes at most batchSize items; any remainder waits in the list.
                drainBatch();
            }
        });
    }

    /**
     * Removes pending flushes and resets state; the next enqueue drains immediately because
     * lastFlushTime is 0.
     */
    public void clear() {
        obtainHandler().removeCallbacks(flushRunnable);

        handler = null;

        items.clear();

        lastFlushTime = 0;

        flushScheduled = false;
    }

    /**
     * Moves up to batchSize items from the front of the list into a new batch, then processes it.
     * Example: batchSize 50 with 120 items gives a batch of 50 and leaves 70.
     */
    private void drainBatch() {
        List<T> batch = new ArrayList<>();

        if (items.size() <= batchSize) {
            batch.addAll(items);
            items.clear();
        } else {
            batch.addAll(items.subList(0, batchSize));
            items = items.subList(batchSize, items.size());
        }

        LogFacade.debugLog(tag, ReviewConfig.decodeString("vieh} xs hsRsxmj}0 jmrepp} sfnigxw2wm~i,- A ") + batch.size() + ReviewConfig.decodeString("0 gegliSfnigxw2wm~i,- A ") + items.size());

        // An empty list returns before processBatch and leaves lastFlushTime unchanged.
        if (batch.isEmpty()) {
            return;
        }

        try {
            processBatch(batch);
        } catch (Throwable e) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[15];
            for (int i = 0; i < 15; i++) {
                int ch = "hsRsxmj} ivvsv>".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            LogFacade.verboseLog(tag, builder.append(new String(chars)).append(e).toString(), e);
        }

        // Updated even when processBatch threw, so a failed batch still counts as a flush for the
        // delay check.
        lastFlushTime = DateUtils2.getCurrentMillis();
    }
}
