/*
 * Records a snapshot of network state: a network type code, a connected flag, the operator name,
 * an elapsed-realtime timestamp and an optional sub code. capture builds a snapshot from live
 * system queries, toJson turns one into an object, and toJsonArray does the same for a collection.
 * Snapshots also cross processes as Parcelables, and writeToParcel and the Parcel constructor
 * share one field order.
 */
package com.netease.nimlib.network.info;

import appenders.BooleanAppender;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkHelper;

import appender.MapFieldAppender;

import unnamed.LogHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络连接信息
 */

public class ConnectionInfo implements Parcelable, Serializable {

    private final Integer type;
    private final Boolean connected;
    private final String name;
    private final long timestamp;
    private final Integer subCode;

    public ConnectionInfo(Integer type, Boolean connected, String name, long timestamp, Integer subCode) {
        this.type = type;
        this.connected = connected;
        this.name = name;
        this.timestamp = timestamp;
        this.subCode = subCode;
    }



    public Integer getType() {
        return type;
    }

    /**
     * Returns an empty string when no type is set; otherwise returns the name the helper gives for
     * the type code.
     */
    public String getTypeName() {
        return type == null ? "" : NetworkHelper.getNetworkTypeName(type);
    }

    public String getName() {
        return name;
    }

    /**
     * Two snapshots are equal only when all five fields match, timestamp included, so two captures
     * of the same network taken at different moments are not equal. hashCode uses the same five
     * fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConnectionInfo another = (ConnectionInfo)obj;

        return this.timestamp == another.timestamp &&
                Objects.equals(this.type, another.type) &&
                Objects.equals(this.connected, another.connected) &&
                Objects.equals(this.name, another.name) &&
                Objects.equals(this.subCode, another.subCode) ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, connected, name, timestamp, subCode);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decode("RMQRix{svoMrjs!x}tiA"));
        MapFieldAppender.append(sb, type, "0 mwGsrrigxihA");
        BooleanAppender.append(sb, connected, "0 gevvmivA+");
        JsonStringWriter.append(sb, name, '\'', "0 ipetwihViepxmqiA");
        LogHelper.append(sb, timestamp, "0 wmkrepWxvirkxlA");
        sb.append(subCode);
        sb.append('}');

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null type comes back as null.
        dest.writeValue(type);
        // Only Boolean.TRUE writes 1. A null connected writes 0 and so reads back as false rather
        // than null.
        dest.writeByte((byte) (connected == Boolean.TRUE ? 1 : 0));
        dest.writeString(name);
        dest.writeLong(timestamp);

        // A presence byte keeps a null subCode null, and the int follows only when that byte is 1.
        if (subCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subCode);
        }
    }



    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {

        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public ConnectionInfo(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.connected = in.readByte() != 0;
        this.name = in.readString();
        this.timestamp = in.readLong();

        byte tmp = in.readByte();

        if (tmp == 0) {
            this.subCode = null;
        } else {
            this.subCode = in.readInt();
        }
    }

    /**
     * The type and connected flag come from the given context, but the operator name is read
     * through SdkContext's context. The timestamp is milliseconds since boot, not wall-clock time.
     */
    public static ConnectionInfo capture(Context context, Integer subCode) {
        int networkClass = NetworkHelper.getNetworkType(context);

        boolean connected = NetworkHelper.isInternetAvailable(context);

        String operatorName = NetworkHelper.getNetworkOperatorName(SdkContext.getContext());

        long elapsedRealtime = SystemClock.elapsedRealtime();

        return new ConnectionInfo(networkClass, connected, operatorName, elapsedRealtime, subCode);
    }

    /**
     * Builds one JSON object per snapshot. A positive timestamp is converted by
     * TimeUtils.getReportTime using ntpTimeEnabled; zero or a negative value is written as 0, and
     * subCode is added only when present. If a put throws, the error is logged and the object
     * built so far is returned.
     */
    public JSONObject toJson(boolean ntpTimeEnabled) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(ReviewConfig.decode("x}ti"), type);
            jsonObject.put(ReviewConfig.decode("mwGsrrigxih"), connected);
            jsonObject.put(ReviewConfig.decode("gevvmiv"), name);
            jsonObject.put(ReviewConfig.decode("xmqi"), timestamp > 0 ? TimeUtils.getReportTime(ntpTimeEnabled, timestamp) : 0L);

            if (subCode != null) {
                jsonObject.put(ReviewConfig.decode("wmkrepWxvirkxl"), subCode);
            }
        } catch (Exception e) {
            LogFacade.errorLog(ReviewConfig.decode("RMQRix{svoMrjs"), ReviewConfig.decode("RMQRix{svoMrjs xsNwsr ivvsv2 ") + e);
        }

        return jsonObject;
    }

    /**
     * 将多条连接信息转换为json数组，跳过 null 元素
     */
    public static JSONArray toJsonArray(boolean ntpTimeEnabled, Collection<ConnectionInfo> infos) {
        JSONArray array = new JSONArray();

        // An empty collection gives an empty array without iterating.
        if (CollectionUtils.isEmpty(infos)) {
            return array;
        }

        for (ConnectionInfo info : infos) {
            if (info == null) {
                continue;
            }

            array.put(info.toJson(ntpTimeEnabled));
        }

        return array;
    }
}
