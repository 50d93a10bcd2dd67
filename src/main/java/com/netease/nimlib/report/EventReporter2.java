/*
 * Tracks at most one timed event at a time in pendingEvent and hands it to ApmEventFacade when it
 * ends. An event is opened by startEvent, or by onRemoteEvent from a JSON message. recordPacket
 * then attaches per-packet timings grouped by report type, and finishEvent or finishEventWithCode
 * closes it. Every timestamp goes through the clock choice stored in the event's NTP flag, so
 * getNtpTime and toNtpTime return 0 when no event is open. A successful finish reports and clears
 * the event; an unsuccessful one only clears it.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.content.Context;

import androidx.appcompat.view.menu.al_2;
import androidx.appcompat.widget.DB;

import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.report.constant.ReportSource2;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.extension.PacketExtension;
import com.netease.nimlib.report.model.EventModel;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class EventReporter2 {

    /**
     * The single open event; null means none. The creating paths in startEvent and onRemoteEvent
     * act only while it is null, and finishEvent sets it back to null, so events never overlap.
     */
    private EventModel pendingEvent;

    public static EventReporter2 getInstance() {
        return Holder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when Holder is first initialized, on the first getInstance
     * call, and JVM class initialization runs that only once even across threads.
     */
    public static class Holder {
        private static final EventReporter2 INSTANCE = new EventReporter2();

        public static EventReporter2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Current time on the clock chosen when the open event was created; with no open event it logs
     * an error and returns 0, which callers store as-is.
     */
    private long getNtpTime() {
        if (pendingEvent == null) {
            LogFacade.errorLog(ReviewConfig.decodeString("YMW}rgIzirxQerekiv"), ReviewConfig.decodeString(" kixWivzivRs{ w}rgIzirxQship95AArypp "));
            return 0;
        }
        return TimeUtils.currentTime(pendingEvent.isNtpTime());
    }

    /**
     * Returns false without touching the open event when one exists, so a second start never
     * replaces the first. The NTP flag is read once and used for both the stored flag and the
     * start time so they always agree. On an exception it logs and returns false, but pendingEvent
     * may already hold the partly filled model, which then blocks later starts until a finish
     * clears it.
     */
    public boolean startEvent() {
        if (pendingEvent != null) {
            return false;
        }
        try {
            pendingEvent = new EventModel();
            final boolean ntpSynced = TimeUtils.useNtpTime();
            pendingEvent.setNtpTime(ntpSynced);
            pendingEvent.setUserId(com.netease.nimlib.SdkContext.getUserId());
            pendingEvent.setTraceId(TraceManager.getInstance().getTraceId());
            pendingEvent.setSource(ReportSource2.DEFAULT);
            pendingEvent.setStartTime(TimeUtils.currentTime(ntpSynced));
            Logger.info(decodeShifted("YMW}rgIzirxQerekiv wxevxXvegoIzirx95 qship A ") + pendingEvent.toMap());
            return true;
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMW}rgIzirxQerekiv"), ReviewConfig.decodeString(" wxevxXvegoIzirx95 I|gitxmsr"), t);
            return false;
        }
    }

    /**
     * Builds a message from errorCode and, when an SDK context exists, the two network-state
     * flags, then delegates to finishEvent with the same success flag and result.
     */
    public boolean finishEventWithCode(boolean isSucceed, int errorCode) {
        if (pendingEvent == null) {
            return false;
        }
        final Context context = com.netease.nimlib.SdkContext.getContext();
        final String message;
        if (context != null) {
            // Locale.ENGLISH keeps the number formatting of %d independent of the device locale.
            message = String.format(Locale.ENGLISH, new String(decodeChars("wxstXvegoIzirx95 gshi> )h0 mwRixEzempefpi> )w mwRix{svoGsrrigxih> )w")), errorCode,
                    NetworkHelper.isNetworkAvailable(context),
                    com.netease.nimlib.util.NetworkHelper.isNetworkConnected(context)
            );
        } else {
            message = CharLoopHelper.concat(decodeChars("wxstXvegoIzirx95 gsrxi|x mw rypp0gshi A "), new StringBuilder(), errorCode);
        }
        return finishEvent(isSucceed, message);
    }

    public boolean finishEvent(boolean isSucceed, String message) {
        if (pendingEvent == null) {
            return false;
        }
        // A failed event is logged and dropped without being reported, and the method returns
        // false even though the event was consumed.
        if (!isSucceed) {
            Logger.info(decodeShifted("YMW}rgIzirxQerekiv wxstXvegoIzirx95 ivvsv0") + message);
            pendingEvent = null;
            return false;
        }
        // Exceptions from here to the report leave pendingEvent set, since the clearing step is
        // skipped.
        try {
            pendingEvent.setSucceed(isSucceed);
            pendingEvent.setMessage(message);

            final long endTime = getNtpTime();
            pendingEvent.setReportTime(endTime);
            // An end time already set, for example by onRemoteEvent, is kept; only a non-positive
            // one is replaced by the finish time.
            if (pendingEvent.getEndTime() <= 0) {
                pendingEvent.setEndTime(endTime);
            }

            Logger.info(decodeShifted("YMW}rgIzirxQerekiv wxstXvegoIzirx95 qship A ") + pendingEvent.toMap());
            ApmEventFacade.report(pendingEvent.getEventKey(), pendingEvent);
            // Cleared only after report returns, so a throwing report leaves the event open and
            // startEvent keeps returning false.
            pendingEvent = null;
            return true;
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMW}rgIzirxQerekiv"), ReviewConfig.decodeString(" wxstXvegoIzirx95 I|gitxmsr"), t);
            return false;
        }
    }

    /**
     * Applies a timing message from the JSON payload to the open event. A non-positive first
     * timestamp opens a new event, when none is open, with source, user and trace taken from the
     * JSON. A positive one completes the open event's times and is ignored when none is open. Null
     * input, an unknown action value or any exception leaves the state untouched apart from
     * logging.
     */
    public void onRemoteEvent(JSONObject event) {
        if (event == null) {
            return;
        }
        try {
            Logger.info(ReviewConfig.decodeString("YMW}rgIzirxQerekiv vigimziIzirxWxvmrk A ") + event);

            // fromString yields null for an unrecognized value, and such messages are dropped
            // before any state changes.
            final ReportSource2 source = ReportSource2.fromString(event.optString(ReviewConfig.decodeString("egxmsr")));
            if (source == null) {
                return;
            }
            // optLong falls back to -1, so a missing or non-numeric field counts as non-positive
            // and selects the opening branch.
            final long startTime = event.optLong(ReviewConfig.decodeString("w}rgcirhcxmqi"), -1);
            final long endTime = event.optLong(ReviewConfig.decodeString("w}rgcfikmrcxmqi"), -1);
            if (startTime <= 0) {
                if (pendingEvent != null) {
                    return;
                }
                pendingEvent = new EventModel();
                pendingEvent.setNtpTime(TimeUtils.useNtpTime());
                pendingEvent.setSource(source);
                pendingEvent.setUserId(event.optString(ReviewConfig.decodeString("ywivcmh")));
                pendingEvent.setTraceId(event.optString(ReviewConfig.decodeString("xvegicmh")));
                // Example: a message with endTime 1500 and no startTime opens an event whose start
                // is 1500 converted to the event's clock; without endTime the start is the current
                // time.
                if (endTime > 0) {
                    // Use remote endTime.
                    pendingEvent.setStartTime(TimeUtils.convertTime(pendingEvent.isNtpTime(), endTime));
                } else {
                    pendingEvent.setStartTime(getNtpTime());
                }
            } else {
                if (pendingEvent == null) {
                    return;
                }
                // A start time is filled here only if the event has none yet, so an earlier start
                // is never overwritten.
                if (pendingEvent.getStartTime() <= 0 && endTime > 0) {
                    // Use remote endTime.
                    pendingEvent.setStartTime(TimeUtils.convertTime(pendingEvent.isNtpTime(), endTime));
                }
                // The value read into startTime becomes the event's end time, converted to the
                // event's clock, and the report time is set to now.
                pendingEvent.setEndTime(TimeUtils.convertTime(pendingEvent.isNtpTime(), startTime));
                pendingEvent.setReportTime(getNtpTime());
            }

        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("YMW}rgIzirxQerekiv"), ReviewConfig.decodeString("vigimziIzirxWxvmrk I|gitxmsr"), t);
        }
    }

    /**
     * Adds one packet timing to the open event, returning false, with nothing recorded, when no
     * event is open, the packet is null, or its type and subtype map to neither TYPE_C nor TYPE_G.
     * backoff is stored as the item's sequence.
     */
    public boolean recordPacket(SessionPacket packet, int backoff) {
        if (pendingEvent == null) {
            return false;
        }
        if (packet == null) {
            return false;
        }
        final ReportType type = ReportType.fromTypes(packet.getType(), packet.getSubtype());
        if (type == null) {
            return false;
        }
        if (type != ReportType.TYPE_C && type != ReportType.TYPE_G) {
            return false;
        }
        List<NetworkExtension> extensions = pendingEvent.getExtension();
        if (extensions == null) {
            extensions = new ArrayList<>();
            pendingEvent.setExtension(extensions);
        }
        NetworkExtension extensionToRecord = null;
        NetworkExtension lastExtension = null;
        // Finds the extension whose type equals this report type. lastExtension ends as the
        // extension just before it, or the last one in the list when none matches. Example:
        // extensions [C] and a TYPE_G packet give no match and lastExtension C.
        for (NetworkExtension extension : extensions) {
            if (extension.getType() == type.getValue()) {
                extensionToRecord = extension;
                break;
            } else {
                lastExtension = extension;
            }
        }
        // First packet of this type: a new extension is created, capturing the network state at
        // this moment, and appended so later packets of the same type reuse it.
        if (extensionToRecord == null) {
            extensionToRecord = new NetworkExtension();
            extensionToRecord.attachCurrentNetworkInfo();
            extensionToRecord.setRecord(type);
            extensionToRecord.setLabel(ReviewConfig.decodeString("_WMH ") + (int) packet.getType() + ReviewConfig.decodeString(" 0 GMH ") + (int) packet.getSubtype() + ReviewConfig.decodeString("a"));
            extensions.add(extensionToRecord);
        }

        PacketExtension packetExtension = new PacketExtension();
        packetExtension.setSequence(backoff);
        packetExtension.setSentTime(toNtpTime(packet.getCreateTime()));
        packetExtension.setEndTime(getNtpTime());
        // Only an extension's first item gets a start time: the event start when there is no
        // preceding extension or it has no items, otherwise the end time of the item taken from
        // that extension's list. Later items keep their default start time.
        if (CollectionUtils.isEmpty(extensionToRecord.getItems())) {
            if (lastExtension == null) {
                packetExtension.setStartTime(pendingEvent.getStartTime());
            } else {
                List<PacketExtension> lastPackets = lastExtension.getItems();
                if (CollectionUtils.isEmpty(lastPackets)) {
                    packetExtension.setStartTime(pendingEvent.getStartTime());
                } else {
                    PacketExtension lastPacket = (PacketExtension) al_2.fg(lastPackets, 1);
                    packetExtension.setStartTime(lastPacket.getEndTime());
                }
            }
        }
        Logger.info(ReviewConfig.decodeString("YMW}rgIzirxQerekiv ehhXvegoIzirxMxiq0 w}rgIzirxMxiq A ") + packetExtension);
        extensionToRecord.addItem(packetExtension);
        Logger.info(ReviewConfig.decodeString("YMW}rgIzirxQerekiv ehhXvegoIzirxMxiq0 gyvvirxW}rgIzirxI|xirwmsr A ") + extensionToRecord);
        return true;
    }

    /**
     * Converts a local timestamp to the open event's clock, returning 0 and logging when no event
     * is open.
     */
    private long toNtpTime(long localTime) {
        if (pendingEvent == null) {
            LogFacade.errorLog(ReviewConfig.decodeString("YMW}rgIzirxQerekiv"), ReviewConfig.decodeString(" kixWivzivXmqiwxeqt w}rgIzirxQship95AArypp "));
            return 0;
        }
        return TimeUtils.convertTime(pendingEvent.isNtpTime(), localTime);
    }

    // Decodes an obfuscated literal by rotating each printable character within 33..126.
    private static String decodeShifted(String encoded) {
        // Maps each char in 33..127 to (c - 37) mod 94 + 33, kept non-negative by adding 94; other
        // chars pass through. Example: code 37 gives 33, code 33 gives -4, then 90, then 123.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    // Decodes an obfuscated literal into its characters.
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                // The result of DB.hW is wrapped into 0..93 and offset by 33, so every char in
                // 33..127 lands in 33..126.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }

}
