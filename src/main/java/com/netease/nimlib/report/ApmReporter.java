/*
 * Turns bus events received as JSON into parameter maps for the event dispatcher. handleReport
 * reads the event name, compares it with three decoded names and passes the nested event object to
 * SessionReporter.reportEventJson, EventReporter2.onRemoteEvent or this class's reportMetrics.
 * reportMetrics copies the user id, two long fields, a boolean, the network type, connectivity and
 * optional tags into a HashMap. It then runs the map through EventFilter and dispatches it with no
 * delay unless the filter drops it. addExtension forwards only ReportExtension2 instances to
 * ReportManager3.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.event.EventDispatcher;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.NetType;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.extension.ReportExtension2;
import com.netease.nimlib.report.filter2.EventFilter;
import com.netease.nimlib.util.NetworkHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so the single shared instance carries no state between calls.
 */
public class ApmReporter {

    /**
     * The JVM creates INSTANCE once, when SingletonHolder is first initialised, so every caller
     * gets the same object without explicit locking.
     */
    public static ApmReporter getInstance() {
        return ApmReporter.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final ApmReporter INSTANCE = new ApmReporter();

        public static ApmReporter getInstance() {
            return ApmReporter.SingletonHolder.INSTANCE;
        }
    }

    /**
     * A null argument is ignored, and any Throwable is caught and logged, so callers never see an
     * exception from this method.
     */
    public void reportMetrics(JSONObject eventJson) {
        if (eventJson == null) {
            return;
        }

        try {
            String yxAccid = SdkContext.getUserId();
            HashMap<String, Object> params = new HashMap<>();
            if (yxAccid != null) {
                // The user id entry is left out when SdkContext has no user, so consumers must not
                // assume it is present.
                params.put(unshift("ywivcmh"), yxAccid);
            }
            // optLong and optBoolean fall back to 0 and false when a key is missing or cannot be
            // converted, so these three entries are always written.
            params.put(ReviewConfig.decode("wxevxcxmqi"), eventJson.optLong(ReviewConfig.decode("wxevxcxmqi")));
            params.put(ReviewConfig.decode("hyvexmsr"), eventJson.optLong(ReviewConfig.decode("hyvexmsr")));
            params.put(ReviewConfig.decode("wyggiih"), eventJson.optBoolean(ReviewConfig.decode("wyggiih")));
            Context context = SdkContext.getContext();
            // NetType.fromValue may return null, and then the network-type entry is skipped, while
            // the connectivity flag is written in every case.
            NetType netType = NetType.fromValue(NetworkHelper.getNetworkType(context));
            Boolean netWorking = NetworkHelper.isNetworkConnected(context);
            if (netType != null) {
                params.put(ReviewConfig.decode("rixcx}ti"), netType.getValue());
            }
            params.put(ReviewConfig.decode("rixcgsrrigx"), netWorking);
            JSONArray tags = eventJson.optJSONArray(ReviewConfig.decode("lmwxsv}"));
            // Tags are copied only when the array exists and has at least one element.
            if (tags != null && tags.length() > 0) {
                params.put(ReviewConfig.decode("lmwxsv}"), tags);
            }

            String name = ReviewConfig.decode("rmqcwhocpfwcvigsvhw");
            // When the filter matches, the event is logged and dropped, and dispatch is never
            // reached.
            if (EventFilter.getInstance().filterByName(name, params)) {
                Logger.info(ReviewConfig.decode("jmpxiv vigsvhIzirx izirxOi} A rmqcwhocpfwcvigsvhw0 qet A ") + params);
                return;
            }
            Logger.info(ReviewConfig.decode("vigimziPfwVigsvhwIzirxWxvmrk qet A ") + params);
            EventDispatcher.getInstance().dispatch(name, params, 0L);
        } catch (Throwable e) {
            LogFacade.verboseLog(ReviewConfig.decode("YMIzirxVigimziv"), ReviewConfig.decode("vigimziPfwVigsvhwIzirxWxvmrk I|gitxmsr"), e);
        }
    }

    /**
     * 添加扩展项
     */
    public void addExtension(BaseEventExtension extension) {
        // Any other extension type, and null, fails the instanceof test and is ignored without
        // notice.
        if (extension instanceof ReportExtension2) {
            ReportManager3.getInstance().postExtension((ReportExtension2) extension);
        }
    }

    /**
     * 按事件类型分发到对应的上报器
     */
    public void handleReport(JSONObject mBusEvent) {
        if(mBusEvent == null) {
            return;
        }

        // optString returns an empty string when the name is missing, which matches none of the
        // three names, so such events and unknown names fall through and do nothing.
        String name = mBusEvent.optString(ReviewConfig.decode("izirxOi}"));
        if (ReviewConfig.decode("i|gitxmsrw").equals(name)) {
            com.netease.nimlib.report.SessionReporter.getInstance().reportEventJson(mBusEvent.optJSONObject(ReviewConfig.decode("izirx")));
        } else if(ReviewConfig.decode("rmqcwhocw}rg").equals(name)) {
            EventReporter2.getInstance().onRemoteEvent(mBusEvent.optJSONObject(ReviewConfig.decode("izirx")));
        } else if(ReviewConfig.decode("rmqcwhocpfwcvigsvhw").equals(name)) {
            reportMetrics(mBusEvent.optJSONObject(ReviewConfig.decode("izirx")));
        }
    }

    // 将 33~127 范围内的字符在 94 个字符中循环回移 4 位
    private static String unshift(String encoded) {
        // Characters outside 33..127 are copied unchanged; inside that range c becomes ((c - 37)
        // mod 94) + 33, so 40 gives 36 and 33 gives -4, then 90, then 123. Java's % keeps the sign
        // of the dividend, so the +94 step is what makes the wrap work.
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
