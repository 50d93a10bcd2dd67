/*
 * Tracks SDK API calls as report events while reporting is enabled. startEvent creates an event
 * and stores it under the request id. finishEvent or cancelEvent later removes it, stamps a stop
 * time and state, and sends it through ApmEventFacade. The singleton's activeEvents map ties the
 * start call to its end call, so a finish or cancel with no earlier start for that id does
 * nothing. setEnabled also sends and clears any events held in pendingEvents.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.util.Log;
import android.util.SparseArray;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.EventState;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.model.ReportEvent;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.event.EventRequest;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportManager {

    /**
     * Boxed and null until setEnabled is first called; canReport treats null the same as false.
     */
    private Boolean enabled;

    /**
     * Created lazily on first use and then shared by every event for the rest of the process.
     */
    private static String sessionId;

    public static class InstanceHolder {

        private static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Events that have started but not yet finished, keyed by request id; a second start with the
     * same id replaces the earlier entry.
     */
    private final SparseArray<ReportEvent> activeEvents = new SparseArray<>();

    /**
     * A copy-on-write list, so setEnabled can iterate over it while other threads add to it
     * without a ConcurrentModificationException.
     */
    private final List<ReportEvent> pendingEvents = new CopyOnWriteArrayList<>();

    /**
     * 获取本实例
     *
     * @return 实例
     */
    public static ReportManager getInstance() {
        return ReportManager.InstanceHolder.getInstance();
    }

    private static String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    /**
     * Both start and end calls are dropped when disabled, so an event started while enabled and
     * ended after disabling stays in activeEvents.
     */
    private boolean canReport(EventRequest request) {
        return Boolean.TRUE.equals(enabled) && request != null;
    }

    public void finishEvent(EventRequest request) {
        if (!canReport(request)) {
            return;
        }
        try {
            ReportEvent event = activeEvents.get(request.getId());
            if (event == null) {
                return;
            }
            // Removing the entry before reporting makes a repeated finish or cancel for the same
            // id return early at the null check.
            activeEvents.remove(request.getId());
            event.setUserId(SdkContext.getUserId());
            // The stop time uses the same clock choice, NTP or local, that was recorded at start,
            // so the duration is not mixed across clocks.
            event.setStopTime(TimeUtils.currentTime(event.isNtpTime()));
            int code = request.getCode();
            Object result = request.getResult();
            if (result instanceof Throwable) {
                event.setStackTrace(Log.getStackTraceString((Throwable) result));
            }
            // Async calls treat code 0 as 200, and only 200 counts as success. For example, code 0
            // is reported as 200/SUCCESS and code 404 as 404/FAILURE.
            if (!request.isSync()) { // 异步事件
                if (code == 0) { // 没有制定code，默认给200
                    code = 200;
                }
                event.setCode(code);
                event.setState(code == 200 ? EventState.SUCCESS : EventState.FAILURE);
            } else { // 同步事件
                // Sync calls fail only on code 1000. Any other code, for example 404, is reported
                // as 200/SUCCESS, while 1000 keeps its own code with FAILURE.
                EventState state = (code == 1000 ? EventState.FAILURE : EventState.SUCCESS);
                event.setCode(state == EventState.SUCCESS ? 200 : code);
                event.setState(state);
            }
            // For one particular action, and only on success, the trace id captured at start is
            // replaced by the current one from TraceManager.
            if (ReviewConfig.decodeString("pskmr").equals(event.getAction()) && event.isSucceed()) {
                event.setTraceId(TraceManager.getInstance().getTraceId());
            }
            Logger.logDebug(String.format(Locale.ENGLISH, ReviewConfig.decodeString("wxstXvegoIzirx EtmXvegiIzirx0mh A )h0qship A )w"), request.getId(), event.toMap()));
            // Any exception in this block is caught and only logged, so reporting never throws
            // back into the SDK call being traced.
            ApmEventFacade.report(event.getEventKey(), event);
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EtmXvegiIzirxQerekiv"), ReviewConfig.decodeString(" wxstXvegoIzirx EtmXvegiIzirx I|gitxmsr"), e);
        }
    }

    /**
     * Like finishEvent, but it sets the state to CANCELED and leaves the code and user id as they
     * were set at start.
     */
    public void cancelEvent(EventRequest request) {
        if (!canReport(request)) {
            return;
        }
        try {
            ReportEvent event = activeEvents.get(request.getId());
            if (event == null) {
                return;
            }
            activeEvents.remove(request.getId());
            event.setStopTime(TimeUtils.currentTime(event.isNtpTime()));
            event.setState(EventState.CANCELED);
            Locale locale = Locale.ENGLISH;
            // 解码日志格式串
            char[] chars = new char[48];
            // Builds the 48-char log format at runtime: each char in the range 33–127 is shifted
            // back by 37, wrapping within 94 values, and other chars are copied unchanged.
            for (int i = 0; i < 48; i++) {
                int ch = "efsvxXvegoIzirx EtmXvegiIzirx0mh A )h0qship A )w".charAt(i);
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
            Logger.logDebug(String.format(locale, new String(chars), request.getId(), event.toMap()));
            ApmEventFacade.report(event.getEventKey(), event);
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EtmXvegiIzirxQerekiv"), ReviewConfig.decodeString(" efsvxXvegoIzirx EtmXvegiIzirx I|gitxmsr"), e);
        }
    }

    /**
     * Records a start time, user, trace id and caller class and method, then stores the event so
     * that finish or cancel can find it by request id.
     */
    public void startEvent(EventRequest request) {
        if (!canReport(request)) {
            return;
        }
        try {
            ReportEvent event = new ReportEvent();
            // The clock choice is saved on the event so that finish and cancel read the stop time
            // from the same source.
            boolean ntpTime = TimeUtils.useNtpTime();
            event.setNtpTime(ntpTime);
            event.setStartTime(TimeUtils.currentTime(ntpTime));
            event.setUserId(SdkContext.getUserId());
            // Sync requests are labelled ACTIVE and async ones PASSIVE.
            event.setSource(request.isSync() ? ReportSource.ACTIVE : ReportSource.PASSIVE);
            event.setTraceId(TraceManager.getInstance().getTraceId());
            event.setClassName(request.getClassName());
            event.setMethodName(request.getMethodName());
            event.setSessionId(getSessionId());
            activeEvents.put(request.getId(), event);
            Locale locale = Locale.ENGLISH;
            // 解码日志格式串
            char[] chars = new char[48];
            for (int i = 0; i < 48; i++) {
                int ch = "wxevxXvegoIzirx EtmXvegiIzirx0mh A )h0qship A )w".charAt(i);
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
            Logger.logDebug(String.format(locale, new String(chars), request.getId(), event.toMap()));
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EtmXvegiIzirxQerekiv"), ReviewConfig.decodeString(" wxevxXvegoIzirx EtmXvegiIzirx I|gitxmsr"), e);
        }
    }

    /**
     * Turning reporting on sends every queued pending event and then clears the queue. Turning it
     * off leaves the queue untouched.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        Logger.logInfo(ReviewConfig.decodeString("wixEtmXvegiStir mwEtmXvegiStir A ") + this.enabled);
        try {
            if (Boolean.TRUE.equals(this.enabled) && !pendingEvents.isEmpty()) {
                Logger.logInfo(ReviewConfig.decodeString("wixEtmXvegiStir tirhmrkIzirxPmwx2wm~i A ") + pendingEvents.size());
                for (ReportEvent event : pendingEvents) {
                    ApmEventFacade.report(event.getEventKey(), event);
                }
                // Clearing after the loop means an event added during the loop may be removed
                // without being sent.
                pendingEvents.clear();
            }
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("EtmXvegiIzirxQerekiv"), ReviewConfig.decodeString(" wixEtmXvegiStir I|gitxmsr"), e);
        }
    }

}
