/*
 * Checks whether audio samples arrive at the expected rate. Producers call addSamples, and a
 * background HandlerThread runs this tracker once per second to drain the accumulated count. Each
 * tick compares the drained count plus any carried surplus with frameSize: it counts a drift when
 * the shortfall exceeds 5% and carries any surplus to the next tick. start must run first; it
 * starts the thread once, resets the pending and carried counts, and schedules the first tick one
 * second ahead. pendingSamples is shared between producer and tick threads under lock.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.appcompat.widget.DB;

import java.util.concurrent.TimeUnit;

import app.tagging.Tag;

public final class DelayTracker implements Runnable, Tag {

    public static final class PeriodicTask implements Runnable, Tag {
        public final HandlerThread thread;
        public Handler handler = null;
        public Runnable tickAction;
        public long intervalMs = 0;
        public long lastTickTime = 0;
        public long nextTickTime = 0;
        public volatile boolean running = true;

        public PeriodicTask() {
            // Decode the obfuscated thread name
            char[] name = new char[29];
            for (int i = 0; i < 29; i++) {
                int c = "EyhmsHexeWxygoGepgypexsvXmqiv".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                name[i] = (char) c;
            }
            thread = new HandlerThread(new String(name));
        }

        @Override
        public final void run() {
            // Ticks are scheduled from the previous scheduled time, not from when this run
            // actually happened, so a late run does not push later ticks back. Returning early
            // when running is false ends the chain of reposts.
            if (!running)return;
            if (lastTickTime!= 0) {
                nextTickTime = lastTickTime + intervalMs;
                // postAtTime expects the uptime clock, which matches the SystemClock.uptimeMillis
                // value used in start. The millisecond-to-millisecond conversion leaves the value
                // unchanged.
                handler.postAtTime(this, TimeUnit.MILLISECONDS.convert(nextTickTime, TimeUnit.MILLISECONDS));
                tickAction.run();
            }
            lastTickTime = nextTickTime;
        }
    }

    public final PeriodicTask ticker = new PeriodicTask();

    public final Object lock = new Object();

    public volatile long pendingSamples = 0;

    public int frameSize;
    public long driftCount = 0;
    public long tickCount = 0;
    public long carrySamples = 0;

    public final void start() {
        // A HandlerThread can be started only once, so the thread and handler are created on the
        // first start and reused afterwards.
        if (ticker.handler == null) {
            ticker.thread.start();
            ticker.handler = new Handler(ticker.thread.getLooper());
        }
        pendingSamples = 0;
        carrySamples = 0;
        ticker.tickAction = this;
        ticker.intervalMs = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.SECONDS);
        ticker.lastTickTime = SystemClock.uptimeMillis();
        ticker.nextTickTime = ticker.lastTickTime + ticker.intervalMs;
        ticker.running = true;
        ticker.handler.postAtTime(ticker, TimeUnit.MILLISECONDS.convert(ticker.nextTickTime, TimeUnit.MILLISECONDS));
        // The first run reads lastTickTime as its own scheduled time, so it schedules the next
        // tick exactly 1000 ms after that.
        ticker.lastTickTime = ticker.nextTickTime;
    }

    @Override
    public final void run() {
        long count;
        synchronized (lock) {
            count = pendingSamples;
            pendingSamples = 0;
        }
        count += carrySamples;
        carrySamples = 0;
        // Example with frameSize 48000: 45000 samples give an error of 0.0625, above 5%, so
        // driftCount grows. 46000 give about 0.042 and are ignored. 50000 carry 2000 into the next
        // tick. A shortfall is never carried forward.
        if (count < frameSize) {
            double err = Math.abs(frameSize - count) * 1.0 / frameSize;
            // The 1e-8 margin keeps a shortfall of exactly 5% from counting as drift because of
            // floating-point rounding.
            if (err - 0.05 > 1e-8) {
                driftCount++;
            }
        } else {
            carrySamples = count - frameSize;
        }
        tickCount++;
    }

    /**
     * Can be called from any thread; the lock keeps increments from being lost while a tick drains
     * the total.
     */
    public final void addSamples(int numberOfSamples) {
        synchronized (lock) {
            pendingSamples += numberOfSamples;
        }
    }

}
