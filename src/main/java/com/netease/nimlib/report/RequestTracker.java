/*
 * Times individual requests identified by string ids and reports each one as a ReportRecord
 * through ApmEventFacade. startRecord creates and stores the record, and updateTags and
 * updateMessage add details to it while it is open. stopRecord removes it, sets the result code
 * and any error text, and reports it. The entries map links these calls, so updates or a stop for
 * an id that was never started, or already stopped, are ignored. Every method catches its own
 * exceptions and only logs them.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.error.HttpErrors;
import com.netease.nimlib.report.model.ReportRecord;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestTracker {

    /**
     * A plain HashMap with no synchronization; open records stay here until stopRecord removes
     * them.
     */
    private final Map<String, ReportRecord> entries = new HashMap<>();

    public static RequestTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void startRecord(String requestId, String userId, boolean syncApi) {
        try {
            ReportRecord record = new ReportRecord();
            boolean ntpTime = TimeUtils.useNtpTime();
            record.setNtpTime(ntpTime);
            // requestId must be a decimal long; for example, "abc" throws, the exception is logged
            // by the catch, and no record is stored.
            record.setId(Long.parseLong(requestId));
            record.setStartTime(TimeUtils.currentTime(ntpTime));
            // A null userId falls back to the current SDK user.
            record.setUserId(userId == null ? SdkContext.getUserId() : userId);
            record.setNetworkName(NetworkHelper.getCurrentNetworkTypeName(SdkContext.getContext()));
            // 解码 action 名称
            String action;
            // The action name depends on whether the call is a sync API. Each branch builds its
            // name with the same character shift used for the log text.
            if (syncApi) {
                char[] chars = new char[10];
                for (int i = 0; i < 10; i++) {
                    int ch = "eyxscpskmr".charAt(i);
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
                action = new String(chars);
            } else {
                char[] chars = new char[12];
                for (int i = 0; i < 12; i++) {
                    int ch = "qeryepcpskmr".charAt(i);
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
                action = new String(chars);
            }
            record.setAction(action);
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[45];
            for (int i = 0; i < 45; i++) {
                int ch = "GlexVssqIzirxQerekiv wxevxXvegoIzirx qship A ".charAt(i);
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
            Logger.logDebug(builder.append(new String(chars)).append(record.toMap()).toString());
            // Stored last, so a failure in any earlier step leaves no entry, and later calls for
            // this id do nothing.
            entries.put(requestId, record);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("GlexVssqIzirxQerekiv"), ReviewConfig.decodeString(" wxevxXvegoIzirx I|gitxmsr"), t);
        }
    }

    /**
     * 更新请求跟踪数据
     * @param requestId
     * @param tags
     */
    public void updateTags(String requestId, List<String> tags) {
        try {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[54];
            for (int i = 0; i < 54; i++) {
                int ch = "GlexVssqIzirxQerekiv ythexiPmroEhhviwwPmwx pmroPmwx A ".charAt(i);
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
            Logger.logDebug(builder.append(new String(chars)).append(tags).toString());
            // The log line is written before the lookup, so it appears even when no record exists
            // for the id.
            ReportRecord record = entries.get(requestId);
            // A null tag list is logged but does not overwrite tags already set on the record.
            if (record != null && tags != null) {
                record.setTags(StringUtil.join(tags));
            }
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("GlexVssqIzirxQerekiv"), ReviewConfig.decodeString(" ythexiPmroEhhviwwPmwx I|gitxmsr"), t);
        }
    }

    /**
     * 更新请求跟踪数据
     */
    public void updateMessage(String requestId, String message) {
        try {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[67];
            for (int i = 0; i < 67; i++) {
                int ch = "GlexVssqIzirxQerekiv ythexiWyggiwwPmroEhhviww gyvvirxPmroEhhviww A ".charAt(i);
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
            Logger.logDebug(builder.append(new String(chars)).append(message).toString());
            // Unlike updateTags, a null message is stored, clearing any earlier one.
            ReportRecord record = entries.get(requestId);
            if (record != null) {
                record.setMessage(message);
            }
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("GlexVssqIzirxQerekiv"), ReviewConfig.decodeString(" ythexiGyvvirxPmroEhhviww I|gitxmsr"), t);
        }
    }

    /**
     * Removing the record makes a second stop for the same id log only its line and report
     * nothing.
     */
    public void stopRecord(String requestId, int code) {
        try {
            Logger.logDebug(ReviewConfig.decodeString("GlexVssqIzirxQerekivwxstXvegoIzirx viwypxGshi A ") + code);
            ReportRecord record = entries.remove(requestId);
            if (record != null) {
                record.setCode(code);
                // The stop time uses the clock chosen at start, so start and stop are measured on
                // the same source.
                record.setStopTime(TimeUtils.currentTime(record.isNtpTime()));
                // Only non-200 codes get error text: a known code takes its mapped message, and
                // any other code, for example an unmapped 599, takes HttpErrors.defaultMessage.
                if (code != 200) {
                    if (HttpErrors.messages.containsKey(code)) {
                        record.setErrorMessage(HttpErrors.messages.get(code));
                    } else {
                        record.setErrorMessage(HttpErrors.defaultMessage);
                    }
                }
                // Every completed record is sent under the same event key, whether it succeeded or
                // failed.
                ApmEventFacade.report(ReviewConfig.decodeString("glexvssqPskmr"), record);
            }
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("GlexVssqIzirxQerekiv"), ReviewConfig.decodeString(" wxstXvegoIzirx I|gitxmsr"), e);
        }
    }

    /**
     * Holder-class singleton: INSTANCE is created when the holder is first used, and the JVM's
     * class initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        private static final RequestTracker INSTANCE = new RequestTracker();

        public static RequestTracker getInstance() {
            return INSTANCE;
        }
    }

}
