/*
 * Sends a one-off timing request through ApiLocator and declares two thin subclasses that only
 * forward their constructor arguments to StatsCollector and MetricBuffer.
 */
package app.timing;

import app.strings.ReviewConfig;

import app.platform.view.CallUiHelper;

import android.os.Looper;

import app.account.ExceptionFormatter;

import app.config3.MapStore;

import app.service2.ApiLocator;

import app.tracking3.RequestParams;

import app.stats3.MetricBuffer;
import app.stats3.StatsCollector;

import kotlin.Lazy;

import tasks.Task;

/**
 * Utility class for reporting session timing metrics.
 */
public final class SessionTimer {

    /**
     * Puts the duration and track id, both as decimal strings, into the RequestParams service
     * looked up by name, sets requestId to 0 and sends; a service that is not a RequestParams
     * makes the cast throw ClassCastException.
     */
    public static void report(long timeMs, int trackId) {
        StringBuilder sb = new StringBuilder();
        ExceptionFormatter.append("egxmsr>jxcettcwxevxyt0hyvexmsr>", sb, timeMs, "0wxeki>");
        sb.append(trackId);

        Task task = CallUiHelper.dialogHost;
        if (task != null) {
            task.execute();
        }

        Lazy locator = ApiLocator.lazyInstance;
        MapStore store = ApiLocator.getService(ReviewConfig.decode("jxcettcwxevxyt"));
        String timeKey = ReviewConfig.decode("hyvexmsr");
        String timeValue = String.valueOf(timeMs);
        RequestParams params = (RequestParams) store;
        params.put(timeKey, timeValue);
        params.put(ReviewConfig.decode("wxeki"), String.valueOf(trackId));
        params.requestId = 0;
        params.send();
    }

    public static final class NamedTimer extends StatsCollector {

        public NamedTimer(String key, long maxSize, long flushInterval, Looper looper) {
            super(key, maxSize, flushInterval, looper);
        }
    }

      /**
       * The first two arguments reach MetricBuffer in the order given, where it names them flush
       * interval then buffer size.
       */
      public static final class TimerSession extends MetricBuffer {
        public TimerSession(long maxSize, long flushInterval, Looper looper) {
            super(maxSize, flushInterval, looper);
        }
    }

    public static final int NONE = 0;
}
