/*
 * Immutable, serializable pair of a server timestamp and the round-trip duration measured with it,
 * convertible to and from JSON under two fixed keys. toJson and fromJson log failures and return
 * null instead of throwing, so callers must handle null. TimeSyncResult embeds one of these and
 * reads both values to project server time.
 */
package com.netease.nimlib.timesync;

import app.strings.ReviewConfig;

import java.io.Serializable;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.TextHelper;

import com.netease.nimlib.log.facade.LogFacade;

/**
 * 时间戳样本信息
 */
public class TimeSample implements Serializable {

    private final long timestamp; // 服务器时间

    /**
     * Holds the full round trip; TimeSyncResult adds half of it as the one-way delay.
     */
    private final long duration; // 网络延迟

    public TimeSample(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }

    /**
     * @return server时间
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 网络延迟时间
     * @return 网络延迟时间
     */
    public long getDuration() {
        return duration;
    }

    /**
     * json化
     * @return json化数据
     */
    public JSONObject toJson() {
        // An exception here is logged and ends in a null return.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ReviewConfig.decode("NWSRcOI]cXMQI"), timestamp);
            jsonObject.put(ReviewConfig.decode("NWSRcOI]cVXX"), duration);
            return jsonObject;
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decode("RxtXmqiwxeqt"), String.format(ReviewConfig.decode("xsNwsr I|gitxmsr )w )w"), this, e), e);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("RxtXmqiwxeqt!xmqiA"));
        LogHelper.appendLongAndString(builder, timestamp, "0 vxxA");
        return TextHelper.appendLongChar(builder, duration, '}');
    }

    public static TimeSample fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getLong throws when a key is missing, so a JSON string lacking either key yields
            // null rather than a partly filled sample.
            long timestamp = jsonObject.getLong(ReviewConfig.decode("NWSRcOI]cXMQI"));
            long duration = jsonObject.getLong(ReviewConfig.decode("NWSRcOI]cVXX"));
            return new TimeSample(timestamp, duration);
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decode("RxtXmqiwxeqt"), String.format(ReviewConfig.decode("jvsqNwsr I|gitxmsr )w"), e), e);
        }
        return null;
    }
}
