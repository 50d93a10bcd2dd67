package cache;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers samples by key on a looper's thread for the stats reporters (app.stats3.StatsCollector,
 * MetricBuffer). Each flush interval hands the samples gathered since the last flush to
 * {@link Listener#onFlush}; each expiry delay calls {@link Listener#onExpire}, which reports what
 * the flushes gathered. The timers repeat while {@link #isRunning} is set: the owner's resume sets
 * it and queues both timers (message 0), its pause clears it and runs a pending timer at once.
 */
public class TimedCache<T> {

    public interface Listener<T> {
        /** The samples since the last flush, by key in first-seen order. */
        void onFlush(LinkedHashMap<String, List<T>> data);

        void onExpire();
    }

    public final Listener<? super T> listener;
    public volatile boolean isRunning;
    public final Timer flushTimer;
    public final Timer expiryTimer;
    /** Touched on the looper's thread only. */
    private LinkedHashMap<String, List<T>> pending = new LinkedHashMap<>();

    public TimedCache(long flushIntervalMs, long expiryDelayMs, Listener<? super T> listener, Looper looper) {
        this.listener = listener;
        this.flushTimer = new Timer(looper, flushIntervalMs, this::flush);
        this.expiryTimer = new Timer(looper, expiryDelayMs, listener::onExpire);
    }

    /** Adds one sample for each key of the map; call it on the looper's thread (post to a timer's handler). */
    public void add(Map<String, ? extends T> samples) {
        for (Map.Entry<String, ? extends T> entry : samples.entrySet()) {
            List<T> list = pending.get(entry.getKey());
            if (list == null) {
                list = new ArrayList<>();
                pending.put(entry.getKey(), list);
            }
            list.add(entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private void flush() {
        if (pending.isEmpty()) {
            return;
        }
        LinkedHashMap<String, List<T>> data = pending;
        pending = new LinkedHashMap<>();
        ((Listener<T>) listener).onFlush(data);
    }

    /** A repeating step on the looper: message 0 runs it, and while running it queues itself again. */
    public final class Timer {
        public final Handler handler;
        public final long delayMillis;

        Timer(Looper looper, long delayMillis, Runnable step) {
            this.delayMillis = delayMillis;
            this.handler = new Handler(looper, message -> {
                step.run();
                if (isRunning) {
                    Timer.this.handler.sendEmptyMessageDelayed(0, Timer.this.delayMillis);
                }
                return true;
            });
        }
    }
}
