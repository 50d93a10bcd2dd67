/*
 * Reports a single in-flight event over IPC. sendEvent creates the event in a shared field and
 * sends it once right away. finishEvent, or finishEventWithCode, either drops it on failure or
 * stamps an end time, sends it again and clears it. eventToJson turns the model into the nested
 * JSON that both sends use. Only one event exists at a time, so a new sendEvent replaces any
 * unfinished one, and finish calls made before any send return false.
 */
package com.netease.nimlib.report;

import strings.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.report.constant.ReportSource2;
import com.netease.nimlib.report.ntp.TimeUtils;

import org.json.JSONObject;

/**
 * 提供一个事件方面的上报功能。
 */

public class EventReporter {

    public static EventReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private final static EventReporter instance = new EventReporter();

        public static EventReporter getInstance() {
            return instance;
        }
    }

    /**
     * The current event, or null when none was sent or the last one was finished or dropped; a
     * finish that throws before clearing leaves it set.
     */
    private com.netease.nimlib.report.model.EventModel event;

    public boolean sendEvent() {
        try {
            // Replaces any earlier event that was never finished.
            event = new com.netease.nimlib.report.model.EventModel();
            // The local clock is used; finishEvent reads this flag back so the end time comes from
            // the same clock.
            event.setNtpTime(false);
            event.setUserId(SdkContext.getAccount());
            event.setTraceId(PushManager.getInstance().getTraceId());
            event.setBeginTime(TimeUtils.currentTime(false));
            event.setSource(ReportSource2.DEFAULT);

            StringBuilder builder = new StringBuilder();
            // Each character in 33..127 maps to (c - 37) mod 94 + 33, with 94 added when the
            // remainder is negative, to form the log prefix.
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int value = "TywlW}rgIzirxQerekiv wxevxXvegoIzirx95 qship A ".charAt(index);
                if (value <= 127 && value >= 33) {
                    value -= 37;
                    int shifted = value % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    value = shifted + 33;
                }
                chars[index] = (char) value;
            }
            Logger.info(builder.append(new String(chars)).
                    append(event.toMap()).toString());

            // 通过IPC上传
            IpcClient.sendEventJson(eventToJson(event));
        } catch (Throwable t) {
            LogFacade.errorLog(
                    StringDecoder.decodeString("TywlW}rgIzirxQerekiv"),
                    StringDecoder.decodeString(" wxevxXvegoIzirx95 I|gitxmsr"), t);
            // Any exception makes the call return false, though the field may already hold the new
            // event.
            return false;
        }

        return true;
    }

    /**
     * The event code only reaches the log; finishEvent receives the success flag and a fixed
     * decoded message.
     */
    public boolean finishEventWithCode(boolean success, int eventCode) {
        if (event == null) {
            return false;
        }
        Logger.info(StringDecoder.decodeString("TywlW}rgIzirxQerekiv wxstXvegoIzirx95 mwWyggiww A ") +
                success + StringDecoder.decodeString("0 gshi A ") + eventCode);
        return finishEvent(success, StringDecoder.decodeString(""));
    }

    public boolean finishEvent(boolean success, String message) {
        if (event == null) {
            return false;
        }
        // A failed event is logged with the caller's message and discarded without being sent a
        // second time.
        if (!success) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[44];
            for (int index = 0; index < 44; index++) {
                int value = "TywlW}rgIzirxQerekiv wxstXvegoIzirx95 ivvsv0".charAt(index);
                if (value <= 127 && value >= 33) {
                    value -= 37;
                    int shifted = value % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    value = shifted + 33;
                }
                chars[index] = (char) value;
            }
            Logger.info(builder.append(new String(chars)).
                    append(message).toString());
            event = null;
            return false;
        }
        Logger.info(StringDecoder.decodeString("TywlW}rgIzirxQerekiv wxstXvegoIzirx95 mwWyggiww A ") +
                success + StringDecoder.decodeString("0 hiwgvmtxmsr A ") + message);

        try {
            // End time follows the event's own clock flag, which sendEvent set to local time.
            event.setEndTime(TimeUtils.currentTime(event.isNtpTime()));
            Logger.info(StringDecoder.decodeString(
                    "TywlW}rgIzirxQerekiv wxstXvegoIzirx95 qship A ") +
                    event.toMap());
            IpcClient.sendEventJson(eventToJson(event));
            // Cleared only after the send completes; if anything above throws, the event stays and
            // a later finish can try again.
            event = null;
        } catch (Throwable t) {
            LogFacade.errorLog(
                    StringDecoder.decodeString("TywlW}rgIzirxQerekiv"),
                    StringDecoder.decodeString(" wxstXvegoIzirx95 I|gitxmsr"), t);
            return false;
        }

        return true;
    }

    /**
     * Builds an outer object with key and priority that holds a nested body of user, trace,
     * action, begin time and end time. It returns null if building fails, and both send paths pass
     * that result straight to IpcClient.
     */
    private String eventToJson(com.netease.nimlib.report.model.EventModel event) {
        String json = null;
        try {
            JSONObject jsonEvent = new JSONObject();
            jsonEvent.put(StringDecoder.decodeString("izirxOi}"), event.getEventKey());
            jsonEvent.put(StringDecoder.decodeString("tvmsvmx}"), event.getPriority());

            JSONObject jsonBody = new JSONObject();
            jsonBody.put(StringDecoder.decodeString("ywivcmh"), event.getUserId());
            jsonBody.put(StringDecoder.decodeString("xvegicmh"), event.getTraceId());
            jsonBody.put(StringDecoder.decodeString("egxmsr"), event.getAction());
            jsonBody.put(StringDecoder.decodeString("w}rgcfikmrcxmqi"), event.getBeginTime());
            jsonBody.put(StringDecoder.decodeString("w}rgcirhcxmqi"), event.getEndTime());

            jsonEvent.put(StringDecoder.decodeString("izirx"), jsonBody);
            json = jsonEvent.toString();
            Logger.info(StringDecoder.decodeString(
                    "TywlW}rgIzirxQerekiv kixIzirxNwsr A ") + json);
        } catch (Throwable t) {
            LogFacade.errorLog(
                    StringDecoder.decodeString("TywlW}rgIzirxQerekiv"),
                    StringDecoder.decodeString(" kixIzirxNwsr I|gitxmsr"), t);
        }

        return json;
    }

}
