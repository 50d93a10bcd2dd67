/*
 * Tracks report events as timed records. The start form of doReport stamps a new record with the
 * account, the push session trace id, the scope, an optional extension and a start time, then
 * parks it in a map. The matching stop form takes the record out, fills in the state, stop time,
 * info and any extra extension, and hands it to IpcClient. Start and stop must come in that order
 * with the same category and id, because a stop that finds nothing just returns. One shared
 * instance is reached through the holder, so all callers see the same pending map, and failures
 * inside the work are logged rather than thrown.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.constant.EventScope;
import com.netease.nimlib.report.constant.EventState;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.model.ReportRecord2;
import com.netease.nimlib.report.ntp.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pairs an event's start with its stop by category value plus id. The doReport forms without a
 * name send a one-shot record with no pairing.
 */
public class ReportEventTracker extends ReportSender {

    /**
     * Start records waiting for their stop, keyed by category value, separator and id. A second
     * start with the same key replaces the first, and an unmatched start stays here until a stop
     * or cancel arrives for that key.
     */
    private final Map<String, ReportRecord2> pendingRecords = new HashMap<>();

    static public ReportEventTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final ReportEventTracker INSTANCE = new ReportEventTracker();

        public static ReportEventTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Starts a tracked event without an extension.
     */
    @Override
    public void doReport(EventCategory EventCategory, String id, EventScope EventScope) {
        doReport(EventCategory, id, EventScope, null);
    }

    @Override
    public void doReport(EventCategory EventCategory, String id, EventScope EventScope, ExtensionItem extension) {
        try {
            // A null category or an empty id leaves nothing to pair with, so no record is made.
            if (EventCategory == null || TextUtils.isEmpty(id)) {
                return;
            }

            ReportRecord2 record = new ReportRecord2();
            // The clock choice is stored on the record, so that the stop call later reads its stop
            // time from the same time base as this start time.
            record.setNtpTime(TimeUtils.useNtpTime());
            record.setStartTime(TimeUtils.currentTime(record.isNtpTime()));
            record.setUserId(SdkContext.getAccount());
            record.setCategory(EventCategory);
            // The trace id is the push session id at start time, not at stop time.
            record.setTraceId(PushManager.getInstance().getSessionId());
            record.setScope(EventScope);

            if (extension != null) {
                List<ExtensionItem> items = new ArrayList<>();
                items.add(extension);
                record.setExtension(items);
            }
            Logger.log(ReviewConfig.decodeString("TywlI|gitxmsrIzirxQerekiv wxevxXvegoIzirx qship A ") + record.toMap());

            // The key joins the category value and the id with a fixed separator. the stopping doReport
            // must build it the same way to find the record.
            String key = EventCategory.getValue() + ReviewConfig.decodeString("c") + id;
            pendingRecords.put(key, record);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("TywlI|gitxmsrIzirxQerekiv"), ReviewConfig.decodeString(" wxevxXvegoIzirx I|gitxmsr"), t);
        }
    }

    /**
     * Stop form without an explicit info argument; it delegates to the full stop form below and
     * passes the text built here as info.
     */
    @Override
    public void doReport(EventCategory EventCategory, String id, ExtensionItem newExt, EventState EventState) {
        char[] decoded = new char[0];
        for (int index = 0; index < 0; index++) {
            int value = "".charAt(index);
            if (value <= 127 && value >= 33) {
                int shifted = DB.hW(value, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                value = shifted + 33;
            }
            decoded[index] = (char) value;
        }
        doReport(EventCategory, id, new String(decoded), newExt, EventState);
    }

    @Override
    public void doReport(EventCategory EventCategory, String id, String newInfo, ExtensionItem newExt, EventState EventState) {
        try {
            // State is required here because it decides between cancel and stop, and it is written
            // to the record.
            if (EventCategory == null || TextUtils.isEmpty(id) || EventState == null) {
                return;
            }

            Logger.log(ReviewConfig.decodeString("TywlI|gitxmsrIzirxQerekiv wxstXvegoIzirx wxexi A ") + EventState);

            // Cancelling drops the pending record, so nothing is sent and a later stop for the
            // same key finds nothing.
            if (EventState == EventState.CANCELED) {
                String key = EventCategory.getValue() + ReviewConfig.decodeString("c") + id;
                pendingRecords.remove(key);
                return;
            }

            String key = EventCategory.getValue() + ReviewConfig.decodeString("c") + id;
            // The record is removed rather than read, so each start is reported at most once; a
            // stop with no matching start, or a second stop, returns here.
            ReportRecord2 record = pendingRecords.remove(key);
            if (record == null) {
                return;
            }

            // When the record carries no action, the category from this stop call is written
            // again.
            if (record.getAction() == null) {
                record.setCategory(EventCategory);
            }

            record.setState(EventState.getValue());
            // Uses the flag stored at start, so start and stop share one clock even if the NTP
            // setting changed in between.
            record.setStopTime(TimeUtils.currentTime(record.isNtpTime()));
            record.setInfo(newInfo);

            // The stop extension is appended after any start extension, so a record started with
            // an extension ends with two items, in start-then-stop order.
            if (newExt != null) {
                List<ExtensionItem> extensions = record.getExtension();
                if (extensions == null) {
                    extensions = new ArrayList<>();
                    record.setExtension(extensions);
                }
                extensions.add(newExt);
            }

            // Only completed, non-cancelled records reach IpcClient.
            IpcClient.send(record);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("TywlI|gitxmsrIzirxQerekiv"), ReviewConfig.decodeString(" wxstXvegoIzirx I|gitxmsr"), t);
        }
    }

    /**
     * One-shot report with the default scope.
     */
    @Override
    public void doReport(EventCategory EventCategory, ExtensionItem newExt, EventState EventState) {
        doReport(EventCategory, EventScope.DEFAULT, newExt, EventState);
    }

    @Override
    public void doReport(EventCategory EventCategory, EventScope EventScope, ExtensionItem newExt, EventState EventState) {
        // Checked outside the try, so the method returns before any logging.
        if (EventCategory == null || EventState == null) {
            return;
        }

        try {
            StringBuilder builder = new StringBuilder();
            // Each character from 33 to 127 is moved back by four inside the 94-character window
            // that starts at 33, and other characters pass unchanged; for example, 40 gives
            // 40-37=3, 3%94=3, 3+33=36, while 33 gives -4, which wraps to 90 and then becomes 123.
            char[] decoded = new char[51];
            for (int index = 0; index < 51; index++) {
                int value = "TywlI|gitxmsrIzirxQerekiv vigsvhXvegoIzirx wxexi A ".charAt(index);
                if (value <= 127 && value >= 33) {
                    value -= 37;
                    int wrapped = value % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    value = wrapped + 33;
                }
                decoded[index] = (char) value;
            }

            Logger.log(builder.append(new String(decoded)).append(EventState).toString());

            // A cancel is logged but never sent, as a one-shot report has no pending record to
            // drop.
            if (EventState == EventState.CANCELED) {
                return;
            }

            ReportRecord2 record = new ReportRecord2();
            boolean ntpTime = TimeUtils.useNtpTime();
            record.setNtpTime(ntpTime);
            // One clock reading serves as both start and stop, so a one-shot record has zero
            // duration.
            long now = TimeUtils.currentTime(ntpTime);
            record.setStartTime(now);
            record.setUserId(SdkContext.getAccount());
            record.setCategory(EventCategory);
            record.setTraceId(PushManager.getInstance().getSessionId());
            record.setState(EventState.getValue());
            record.setStopTime(now);
            record.setScope(EventScope);

            if (newExt != null) {
                List<ExtensionItem> extensions = record.getExtension();
                if (extensions == null) {
                    extensions = new ArrayList<>();
                    record.setExtension(extensions);
                }
                extensions.add(newExt);
            }

            IpcClient.send(record);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("TywlI|gitxmsrIzirxQerekiv"), ReviewConfig.decodeString(" vigsvhXvegoIzirx I|gitxmsr"), t);
        }
    }

}
