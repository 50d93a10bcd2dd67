/*
 * Builds ReportRecord2 objects for tracked events and sends them through ApmEventFacade, and also
 * turns JSON events into parameter maps for EventDispatcher. Tracking has two phases. A doReport
 * overload taking a scope opens a record and stores it in eventMap under the action value joined
 * to the caller's key. An overload taking a state removes that record, fills in the state, stop
 * time, params and extensions, then reports it. Another overload builds and reports a finished
 * record in one call with equal start and stop times. reportEventJson adds user, trace and network
 * fields, may delay some categories by 10000, filters, then dispatches.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.apm.event.EventDispatcher;
import com.netease.nimlib.apm.model.NetType;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.constant.EventScope;
import com.netease.nimlib.report.constant.EventState;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.filter2.EventFilter;
import com.netease.nimlib.report.model.ReportRecord2;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionReporter extends ReportSender {

    /**
     * Open records waiting for their finishing call; a second start with the same action and key
     * replaces the earlier record, which is then never reported.
     */
    private final Map<String, ReportRecord2> eventMap = new HashMap<>();

    public static SessionReporter getInstance() {
        return SessionReporter.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final SessionReporter INSTANCE = new SessionReporter();

        public static SessionReporter getInstance() {
            return SessionReporter.SingletonHolder.INSTANCE;
        }
    }

    @Override
    public void doReport(EventCategory action, String key, EventScope scope) {
        // Starts tracking with no extension.
        doReport(action, key, scope, null);
    }

    @Override
    public void doReport(EventCategory action, String key, EventScope scope, ExtensionItem extensionItem) {
        try {
            // A null action or an empty key is ignored without logging.
            if (action != null && !TextUtils.isEmpty(key)) {

                ReportRecord2 record = new ReportRecord2();
                // The chosen clock is stored on the record so that the stop time is later read
                // from the same time source.
                boolean ntpTime = TimeUtils.useNtpTime();
                record.setNtpTime(ntpTime);
                long startTime = TimeUtils.currentTime(ntpTime);
                record.setStartTime(startTime);

                record.setUserId(SdkContext.getUserId());
                record.applyAction(action);
                record.setTraceId(TraceManager.getInstance().getTraceId());
                record.applyScope(scope);

                // 把扩展对象添加到数组中
                if (extensionItem != null) {
                    // A new list holding only this item; the finishing call may append more.
                    ArrayList<ExtensionItem> extensions = new ArrayList<>();
                    extensions.add(extensionItem);
                    record.setExtension(extensions);
                }

                Logger.info(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv wxevxXvegoIzirx qship A ") + record.toMap());
                // Must be built exactly as in the finishing overload, or the finishing call will
                // not find the record.
                String eventKey = action.getValue() + ReviewConfig.decode("c") + key;
                eventMap.put(eventKey, record);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv"), ReviewConfig.decode(" wxevxXvegoIzirx I|gitxmsr"), e);
        }
    }

    @Override
    public void doReport(EventCategory action, String key, ExtensionItem extensionItem, EventState state) {
        // Finishes tracking with an empty params string.
        doReport(action, key, "", extensionItem, state);
    }

    @Override
    public void doReport(EventCategory action, String key, String paramsStr, ExtensionItem extensionItem, EventState state) {
        try {
            // Unlike the start overloads, this one also requires a non-null state.
            if (action != null && !TextUtils.isEmpty(key) && state != null) {

                Logger.info(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv wxstXvegoIzirx wxexi A ") + state);

                // IGNORED discards the open record without reporting it.
                if (state == EventState.IGNORED) {
                    String eventKey = action.getValue() + ReviewConfig.decode("c") + key;
                    eventMap.remove(eventKey);
                    return;
                }

                String eventKey = action.getValue() + ReviewConfig.decode("c") + key;
                // remove makes finishing one-shot: a second finish for the same key, or one with
                // no matching start, finds null and returns.
                ReportRecord2 record = eventMap.remove(eventKey);
                if (record == null) {
                    return;
                }

                // Sets the action again if the stored record has none.
                if (record.getAction() == null) {
                    record.applyAction(action);
                }
                record.applyParams(paramsStr);

                record.setState(state.getValue());

                // Reads the clock chosen when the record was started, so start and stop times are
                // comparable.
                long stopTime = TimeUtils.currentTime(record.isNtpTime());
                record.setStopTime(stopTime);

                // The finishing item is appended after any item added at start, so a record can
                // carry two extensions.
                if (extensionItem != null) {
                    List<ExtensionItem> extension = record.getExtension();
                    if (extension == null) {
                        extension = new ArrayList<>();
                        record.setExtension(extension);
                    }
                    extension.add(extensionItem);
                }


                ApmEventFacade.report(record.getEventKey(), record);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv"), ReviewConfig.decode(" wxstXvegoIzirx I|gitxmsr"), e);
        }
    }

    @Override
    public void doReport(EventCategory action, ExtensionItem extension, EventState state) {
        // Reports a single-shot event with EventScope.DEFAULT.
        doReport(action, EventScope.DEFAULT, extension, state);
    }

    @Override
    public void doReport(EventCategory action, EventScope scope, ExtensionItem extensionItem, EventState state) {
        // A null action or state skips everything, including the log line.
        if (action != null && state != null) {
            try {
                Logger.info(unshift("YMI|gitxmsrIzirxQerekiv vigsvhXvegoIzirx wxexi A ") + state);
                // IGNORED events are logged but never built or reported.
                if (state == EventState.IGNORED) {
                    return;
                }

                ReportRecord2 record = new ReportRecord2();
                boolean ntpTime = TimeUtils.useNtpTime();
                record.setNtpTime(ntpTime);
                long startTime = TimeUtils.currentTime(ntpTime);
                record.setStartTime(startTime);

                record.setUserId(SdkContext.getUserId());
                record.applyAction(action);
                record.setTraceId(TraceManager.getInstance().getTraceId());
                record.setState(state.getValue());
                // Stop time equals start time because the event is complete when it is recorded.
                record.setStopTime(startTime);
                record.applyScope(scope);

                // 把扩展对象添加到数组中
                if (extensionItem != null) {
                    List<ExtensionItem> extension = record.getExtension();
                    if (extension == null) {
                        extension = new ArrayList<>();
                        record.setExtension(extension);
                    }
                    extension.add(extensionItem);
                }

                ApmEventFacade.report(record.getEventKey(), record);
            } catch (Throwable e) {
                LogFacade.verboseLog(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv"), ReviewConfig.decode(" vigsvhXvegoIzirx I|gitxmsr"), e);
            }
        }
    }

    /**
     * No null check: a null record throws inside the try and is only logged.
     */
    public void reportEvent(ReportRecord2 record) {
        try {
            ApmEventFacade.report(record.getEventKey(), record);
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv"), ReviewConfig.decode("vigimziTywlIzirx I|gitxmsr"), e);
        }
    }

    public void reportEventJson(JSONObject eventJson) {
        // A null event is ignored; any later failure is caught and logged.
        if (eventJson == null) {
            return;
        }

        try {
            String yxAccid = SdkContext.getUserId();
            String traceId = TraceManager.getInstance().getTraceId();
            HashMap<String, Object> params = new HashMap<>();
            // User id and trace id are added only when non-null.
            if (yxAccid != null) {
                params.put(unshift("ywivcmh"), yxAccid);
            }
            if (traceId != null) {
                params.put(unshift("xvegicmh"), traceId);
            }

            // A missing action becomes an empty string and is still stored, as are the zero
            // defaults of the start, duration and state fields.
            String category = eventJson.optString(ReviewConfig.decode("egxmsr"));
            params.put(ReviewConfig.decode("egxmsr"), category);
            params.put(ReviewConfig.decode("wxevxcxmqi"), eventJson.optLong(ReviewConfig.decode("wxevxcxmqi")));
            params.put(ReviewConfig.decode("hyvexmsr"), eventJson.optLong(ReviewConfig.decode("hyvexmsr")));
            int state = eventJson.optInt(ReviewConfig.decode("wxexi"));
            params.put(ReviewConfig.decode("wxexi"), state);
            // The key is copied only when present, so a missing key and an empty value stay
            // distinct.
            if (eventJson.has(ReviewConfig.decode("tvsgiwwcmh"))) {
                params.put(ReviewConfig.decode("tvsgiwwcmh"), eventJson.optString(ReviewConfig.decode("tvsgiwwcmh")));
            }
            // -1 marks the value as absent, so only values of zero or more are stored.
            int extraCode = eventJson.optInt(ReviewConfig.decode("i|gitxmsrcwivzmgi"), -1);
            if (extraCode >= 0) {
                params.put(ReviewConfig.decode("i|gitxmsrcwivzmgi"), extraCode);
            }

            long delay = 0;
            // The category text is compared with the decimal text of each constant's value, so
            // "05" would not match 5. SERVICE_BOUND is delayed only when extraCode is above
            // EventScope.DEFAULT's value, and a missing code is compared as -1.
            if (Objects.equals(category, String.valueOf(EventCategory.DEFERRED_PRIMARY.getValue()))
                    || Objects.equals(category, String.valueOf(EventCategory.DEFERRED_SECONDARY.getValue()))
                    || (Objects.equals(category, String.valueOf(EventCategory.SERVICE_BOUND.getValue())) && extraCode > EventScope.DEFAULT.getValue()))
                delay = 10_000L;

            // Entries that are not JSON objects are dropped, and the network fields are written
            // into the original item objects, which changes the caller's JSON.
            JSONArray items = eventJson.optJSONArray(ReviewConfig.decode("i|xirwmsr"));
            if (items != null && items.length() > 0) {

                // The network state is read once per call and shared by all items.
                Context context = SdkContext.getContext();
                NetType netType = NetType.fromValue(NetworkHelper.getNetworkType(context));
                Boolean netWorking = NetworkHelper.isNetworkConnected(context);
                JSONArray jsonArray = new JSONArray();
                JSONObject filed;
                for (int i = 0; i < items.length(); i++) {
                    filed = items.optJSONObject(i);
                    if (filed != null) {
                        if (netType != null) {
                            filed.put(unshift("rixcx}ti"), netType.getValue());
                        }
                        filed.put(unshift("rixcgsrrigx"), netWorking);
                        jsonArray.put(filed);
                    }
                }
                // If no item was an object, items stays null and the extension entry is left out.
                items = null;
                if (jsonArray.length() > 0) {
                    items = jsonArray;
                }
            }
            if (items != null && items.length() > 0) {
                params.put(unshift("i|xirwmsr"), items);
            }

            String name = ReviewConfig.decode("i|gitxmsrw");
            // A filter match logs and drops the event without dispatching it.
            if (EventFilter.getInstance().filterByName(name, params)) {
                Logger.info(ReviewConfig.decode("jmpxiv vigsvhIzirx izirxOi} A i|gitxmsrw0 qet A ") + params);
                return;
            }
            Logger.info(ReviewConfig.decode("vigimziIzirxWxvmrk qet A ") + params);
            // Sends with the computed delay, which is either 0 or 10000.
            EventDispatcher.getInstance().dispatch(name, params, delay);
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("YMI|gitxmsrIzirxQerekiv"), ReviewConfig.decode("vigimziTywlIzirx I|gitxmsr"), e);
        }
    }

    // 将 33~127 范围内的字符在 94 个字符中循环回移 4 位
    private static String unshift(String encoded) {
        // Same character mapping as the other two unshift methods: codes 33..127 go to ((c - 37)
        // mod 94) + 33, wrapping negative remainders by adding 94.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
