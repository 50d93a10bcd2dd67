// Stand-in for the IM SDK's APM event dispatcher (the SDK is not served in a usable version): the
// SDK queued the reported events and uploaded them in batches to its APM server, which cannot be
// had. This keeps the events, each with the common parameters and extras, in a bounded queue
// while started (the oldest go first when it is full), dispatches delayed events after their
// delay, and on flush writes the queued events to the SDK log and empties the queue.
package com.netease.nimlib.apm.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.apm.event.config.ConfigInfo;
import com.netease.nimlib.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {
    private static final int DEFAULT_CAPACITY = 100;
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private static final Config CONFIG = new Config();

    private final LinkedList<Map<String, Object>> queue = new LinkedList<>();
    private volatile boolean started;
    private Context context;
    private Handler handler;

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** A thread for the SDK's event executor (EventThreadFactory's mode 0), under the default thread name. */
    public static Thread createThread(Runnable runnable) {
        return new Thread(runnable);
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Queues the event under its key; nothing is kept while stopped. */
    public void report(String eventKey, Map<String, Object> event, long priority) {
        if (!started || event == null) {
            return;
        }
        Map<String, Object> entry = new HashMap<>();
        Map<String, String> common = CONFIG.getCommonParams();
        if (common != null) {
            entry.putAll(common);
        }
        Map<String, Object> extras = CONFIG.getExtras();
        if (extras != null) {
            entry.putAll(extras);
        }
        entry.putAll(event);
        entry.put("event_key", eventKey);
        entry.put("priority", priority);
        synchronized (queue) {
            queue.add(entry);
            int capacity = CONFIG.getCapacity();
            while (queue.size() > capacity) {
                queue.removeFirst();
            }
        }
    }

    /** Reports the event now, or after delayMillis when that is positive. */
    public void dispatch(final String name, final Map<String, Object> params, long delayMillis) {
        if (delayMillis <= 0) {
            report(name, params, 0);
            return;
        }
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.postDelayed(() -> report(name, params, 0), delayMillis);
    }

    /** Writes the queued events to the SDK log and empties the queue. */
    public void flush() {
        List<Map<String, Object>> events;
        synchronized (queue) {
            events = new ArrayList<>(queue);
            queue.clear();
        }
        for (Map<String, Object> event : events) {
            Logger.info("apm event " + event);
        }
    }

    /** The common parameters and extras added to every event, and the upload settings. */
    public static final class Config {
        private volatile Map<String, String> commonParams;
        private volatile Map<String, Object> extras;
        private volatile ConfigInfo configInfo;

        public Map<String, String> getCommonParams() {
            return commonParams;
        }

        public void setCommonParams(Map<String, String> commonParams) {
            this.commonParams = commonParams;
        }

        /** The map itself, so that callers may add to it; null until set. */
        public Map<String, Object> getExtras() {
            return extras;
        }

        public void setExtras(Map<String, Object> extras) {
            this.extras = extras == null ? null : Collections.synchronizedMap(new HashMap<>(extras));
        }

        public void setConfigInfo(ConfigInfo configInfo) {
            this.configInfo = configInfo;
        }

        int getCapacity() {
            ConfigInfo info = configInfo;
            return info != null && info.getCapacity() > 0 ? info.getCapacity() : DEFAULT_CAPACITY;
        }
    }
}
