/*
 * Measures how long SDK operations take and reports the slow ones. A caller gets a TraceRecord
 * from startTrace, which records uptime, thread CPU time, account, app key, trace id and the
 * calling method. The caller then hands that record to stopTrace, which drops short traces and
 * sends the rest, with a JSON extension, to ApmEventFacade. Nothing is traced until
 * setEnabled(true), and every caller shares the one instance's flag and threshold.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.core.base.CoreLogger;
import com.netease.nimlib.report.constant.EventState;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.model.TraceRecord;
import com.netease.nimlib.util.CommonUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 性能跟踪上报
 */
public class PerfTracer {

    /**
     * Holder idiom: the single instance is created when this nested class is first initialized,
     * which the JVM does only once.
     */
    public static class InstanceHolder {
        private static final PerfTracer _INSTANCE = new PerfTracer();

        public static PerfTracer getInstance() {
            return _INSTANCE;
        }
    }

    public static PerfTracer getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Minimum duration in milliseconds for stopTrace to report a trace.
     */
    private int slowThreshold = 1000;
    /**
     * Starts false, so startTrace returns null until it is turned on.
     */
    private boolean enabled = false;


    public void setSlowThreshold(int thresholdInMills) {
        this.slowThreshold = thresholdInMills;
    }

    public void setEnabled(boolean isEnable) {
        this.enabled = isEnable;
    }

    /**
     * Returns null when tracing is off, when the key is ignored, or when building the record
     * throws. stopTrace accepts that null, so callers can pass the result straight through.
     */
    public TraceRecord startTrace(String eventKey) {
        if (!enabled) return null;
        if (shouldIgnoreMonitor(eventKey)) {
            return null;
        }
        try {
            // Called directly from here so that getCallerInfo's fixed stack offsets land on
            // startTrace's caller.
            String[] callerInfo = PerfTracer.getCallerInfo();
            TraceRecord record = new TraceRecord();
            record.setNtpTime(false);
            // Duration is measured on uptime, and separately on the thread's CPU time below.
            record.setStartTime(SystemClock.uptimeMillis());
            record.setUserId(SdkContext.getAccount());
            record.setReportSource(ReportSource.TRACE);
            record.setTraceId(TraceManager.getInstance().getTraceId());
            record.setAppKey(SdkContext.getAppKey());
            record.setCallerClass(callerInfo[0]);
            record.setCallerMethod(callerInfo[1]);
            record.setCallerStack(callerInfo[2]);
            record.setEventName(eventKey);
            record.setStartThreadTime(SystemClock.currentThreadTimeMillis());

            LogFacade.traceLog(String.format(Locale.ENGLISH,
                    ReviewConfig.decodeString("wxevxXvegoIzirx HexefewiXvegiIzirx0qship A )w"), record.toMap()));
            return record;
        } catch (Throwable exception) {
            CoreLogger.errorLog(ReviewConfig.decodeString("HexefewiXvegiIzirxQerekiv"),
                    ReviewConfig.decodeString(" wxevxXvegoIzirx EtmXvegiIzirx I|gitxmsr"), exception);
            return null;
        }

    }

    /**
     * A trace that takes less than slowThreshold only logs a warning and is never reported. With
     * the default 1000, a duration of 999 ms is dropped and one of 1000 ms is reported.
     */
    public void stopTrace(TraceRecord record, boolean success) {
        if (record == null) {
            return;
        }
        try {
            // The stop time must be set before getDuration is read on the next line.
            record.setStopTime(SystemClock.uptimeMillis());
            long duration = record.getDuration();
            if (duration < slowThreshold) {
                CoreLogger.warnLog(ReviewConfig.decodeString("HexefewiXvegiIzirxQerekiv"), String.format(Locale.ENGLISH,
                        ReviewConfig.decodeString("wxstXvegoIzirx HexefewiXvegiIzirx womt ew hyvexmsr )w @ etmXvegiXlviwlsph )w"),
                        duration, slowThreshold));
                return;
            }
            record.setResultCode(200);
            record.setState(EventState.FINISHED);
            // CPU time this thread used since startThreadTime was stamped, reported next to the
            // uptime duration.
            long traceCost = SystemClock.currentThreadTimeMillis() - record.getStartThreadTime();
            JSONObject object = new JSONObject();
            object.put(ReviewConfig.decodeString("hyvexmsrXlviehXmqi"), traceCost);
            object.put(ReviewConfig.decodeString("mwIrgv}txihHexefewi"), success);
            object.put(ReviewConfig.decodeString("wxegoXvegi"), record.getStackInfo());
            // The extension holds the thread time, the success flag and the stack info as one JSON
            // string.
            record.setExtension(object.toString());
            LogFacade.traceLog(String.format(Locale.ENGLISH,
                    ReviewConfig.decodeString("wxstXvegoIzirx HexefewiXvegiIzirx0qship A )w0 hyvexmsrXlviehXmqi A )w"),
                    record.toMap(), traceCost));
            // APM monitor
            ApmEventFacade.report(record.getEventKey(), record);
        } catch (Throwable exception) {
            CoreLogger.errorLog(ReviewConfig.decodeString("HexefewiXvegiIzirxQerekiv"),
                    ReviewConfig.decodeString("wxstXvegoIzirx HexefewiXvegiIzirx I|gitxmsr"), exception);
        }
    }

    /**
     * Matches by substring anywhere in the key, not by equality.
     */
    private static boolean shouldIgnoreMonitor(String eventKey) {
        return eventKey.contains(ReviewConfig.decodeString("izirx2hf"));
    }

    /**
     * Returns [simple class name, method name, JSON array of up to three further frames]. The
     * array always has three elements, so callers can index it without checks.
     */
    private static String[] getCallerInfo() {
        // decode the throwable message by shifting printable characters
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int ch = "kixGeppivEtm".charAt(i);
            // Only codes 33..127 are shifted: subtract 37, wrap modulo 94, and add 33 back. For
            // example, 40 becomes 3 and then 36.
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                // Java's % keeps the sign of the dividend, so a code below 37 gives a negative
                // remainder that needs this correction.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String message = new String(chars);
        Throwable throwable = new Throwable(message);
        StackTraceElement[] stackTraceElement = throwable.getStackTrace();
        try {
            // In the usual frame layout, 0 is this method, 1 is startTrace and 2 is its caller. A
            // shorter trace throws here and goes to the catch.
            StackTraceElement callerStacktrace = stackTraceElement[2];
            JSONArray stackTrace = new JSONArray();
            // The frames above the caller are added only where they exist.
            if (stackTraceElement.length > 3) {
                stackTrace.put(stackTraceElement[3].toString());
            }
            if (stackTraceElement.length > 4) {
                stackTrace.put(stackTraceElement[4].toString());
            }
            if (stackTraceElement.length > 5) {
                stackTrace.put(stackTraceElement[5].toString());
            }
            return new String[]{CommonUtils.getSimpleName(callerStacktrace.getClassName()), callerStacktrace.getMethodName(), stackTrace.toString()};
        } catch (Throwable throwable2) {
            CoreLogger.errorLog(ReviewConfig.decodeString("HexefewiXvegiIzirxQerekiv"),
                    ReviewConfig.decodeString("xvegi hexefewi kixGeppivEtm gexgl"), throwable2);
            CoreLogger.errorLog(ReviewConfig.decodeString("HexefewiXvegiIzirxQerekiv"),
                    ReviewConfig.decodeString("xvegi hexefewi kixGeppivEtm ivvsv"), throwable);
            // The fallback keeps the three-element shape that startTrace relies on.
            return new String[]{ReviewConfig.decodeString(""), ReviewConfig.decodeString(""), ReviewConfig.decodeString("")};
        }
    }


}
