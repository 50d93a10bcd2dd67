/*
 * Turns SessionMetric records into a JSONArray holding one small JSON object per record, in the
 * collection's iteration order.
 */
package com.netease.nimlib.apm.json;

import strings.StringDecoder;

import com.netease.nimlib.app.metric.SessionMetric;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CollectionUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForegroundJsonUtil {

    /**
     * A null metric gives an empty object. If a put throws, the error is logged and the fields
     * already added are returned.
     */
    private static JSONObject toJson(SessionMetric sessionMetric) {
        JSONObject json = new JSONObject();
        if (sessionMetric == null) {
            return json;
        }

        try {
            json.put(StringDecoder.decodeString("xmqi"), sessionMetric.getChecksum());
            // The flag is stored as 1 or 0, not as a JSON boolean.
            json.put(StringDecoder.decodeString("jsvikvsyrh"), sessionMetric.isEnabled() ? 1 : 0);
        } catch (Exception e) {
            LogFacade.errorLog(StringDecoder.decodeString("EttJsviFegokvsyrhMrjsEqt"), StringDecoder.decodeString("tevwiXsNwsr ivvsv2 ") + e);
        }

        return json;
    }

    public static JSONArray toJsonArray(Collection<SessionMetric> sermonMetricList) {
        JSONArray jsonArray = new JSONArray();
        // An empty array comes back whenever CollectionUtils.isEmpty says so. Null elements inside
        // a non-empty collection still become empty objects.
        if (CollectionUtils.isEmpty(sermonMetricList)) {
            return jsonArray;
        }

        for (SessionMetric sessionMetric : sermonMetricList) {
            JSONObject sessionJson = toJson(sessionMetric);
            jsonArray.put(sessionJson);
        }
        return jsonArray;
    }

}
