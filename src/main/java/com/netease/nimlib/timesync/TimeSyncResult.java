/*
 * Anchors a TimeSample to the local time at which it was taken, so a server time can be projected
 * to any later local moment. The projection adds half the round trip to the server timestamp, plus
 * the local time elapsed since the anchor. The object serializes to JSON with the sample embedded
 * as a nested JSON string, and fromJson reverses that.
 */
package com.netease.nimlib.timesync;

import app.strings.ReviewConfig;

import android.os.SystemClock;

import org.json.JSONObject;

import unnamed.LogHelper;

import com.netease.nimlib.log.facade.LogFacade;

/**
 * 时间戳同步结果
 */

public class TimeSyncResult {

    private final long localTime; // 样本对应的本地时间

    private final TimeSample sample; // 时间戳样本

    public TimeSyncResult(long localTime, TimeSample sample) {
        this.localTime = localTime;
        this.sample = sample;
    }

    /**
     * @return 样本信息
     */
    public TimeSample getSample() {
        return sample;
    }

    /**
     * 根据样本信息得到当前服务器时间戳
     * @return 当前服务器时间
     */
    public long getServerTime() {
        // Example: timestamp 50000, duration 200, localTime 1000 and now 1500 give 50000 + 100 +
        // 500 = 50600. Integer division turns a duration of 201 into 100.
        long now = SystemClock.elapsedRealtime();
        long diff = now - localTime;
        return sample.getTimestamp() + (sample.getDuration() / 2) + diff;
    }

    /**
     * json化
     * @return json化数据
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ReviewConfig.decode("NWSRcOI]cPSGEPcXMQIWXEQT"), localTime);
            // The sample is stored as a string rather than a nested object, so fromJson reads it
            // with getString and parses it again. A null from sample.toJson throws here and makes
            // this method return null.
            jsonObject.put(ReviewConfig.decode("NWSRcOI]cRXTcXMQIWXEQT"), sample.toJson().toString());
            return jsonObject;
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decode("SvmkmrXmqiwxeqt"), String.format(ReviewConfig.decode("xsNwsr I|gitxmsr )w )w"), this, e), e);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("SvmkmrXmqiwxeqt!psgepXmqiwxeqtA"));
        LogHelper.appendLongAndString(builder, localTime, "0 rxtXmqiwxeqtA");
        return builder.append(sample).append('}').toString();
    }

    /**
     * 根据时间戳计算服务器对应时间戳
     *
     * @param local 本地时间
     * @return 服务器时间戳
     */
    public long getServerTimeAt(long local) {
        // Same formula as getServerTime, but at a caller-supplied local time. Example: localTime
        // 1000, local 3000, timestamp 50000 and duration 200 give 52100.
        long diff = local - localTime;
        return sample.getTimestamp() + (sample.getDuration() / 2) + diff;
    }

    public static TimeSyncResult fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            long localTimestamp = jsonObject.getLong(ReviewConfig.decode("NWSRcOI]cPSGEPcXMQIWXEQT"));
            // A missing key throws and returns null. A nested string that fails to parse gives a
            // null sample, and the check below then returns null as well.
            TimeSample sample = TimeSample.fromJson(jsonObject.getString(ReviewConfig.decode("NWSRcOI]cRXTcXMQIWXEQT")));
            LogFacade.errorLog(ReviewConfig.decode("SvmkmrXmqiwxeqt"), String.format(ReviewConfig.decode("jvsqNwsr RxtXmqiwxeqt rypp )w"), json));
            if (sample != null) {
                return new TimeSyncResult(localTimestamp, sample);
            }
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decode("SvmkmrXmqiwxeqt"), String.format(ReviewConfig.decode("jvsqNwsr I|gitxmsr )w"), e), e);
        }
        return null;
    }
}
