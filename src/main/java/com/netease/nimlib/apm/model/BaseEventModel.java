/*
 * Holds the shared data of a reported event (user and trace ids, action, outcome, start and stop
 * times, extension list and a network snapshot) and turns it into a parcel or a map. Subclasses
 * supply the event key, the Parcelable creator for their extension type and the map filling.
 * toMap() adds the id entries first and then hands the map to the subclass overload. setState and
 * setSucceed keep the state code and the succeed flag in step, and the parcel layout written by
 * writeToParcel must match readFromParcel field for field.
 */
package com.netease.nimlib.apm.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.report.model.EventState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseEventModel<T extends BaseEventExtension> implements Parcelable, Serializable {

    public static final long PRIORITY_DEFAULT = 0;

    private String userId = null;
    private String traceId;
    private String action = null;
    private boolean succeed = false;
    /**
     * Null until setState or setSucceed runs; the succeed flag alone cannot tell an unset outcome
     * from a failure.
     */
    private Integer state = null;
    private List<T> extension;
    private long startTime = 0;
    private long stopTime = 0;
    private boolean isNtpTime = false;
    /**
     * Starts as UNKNOWN, and netConnect as null, until attachCurrentNetworkInfo or the setters
     * fill them; neither field is written to the parcel or compared in equals.
     */
    private NetType netType = NetType.UNKNOWN;
    private Boolean netConnect = null;

    public BaseEventModel() {
    }

    /**
     * Samples network type and connection state from the SDK context at this moment; the values
     * are a snapshot and are not refreshed later.
     */
    public void attachCurrentNetworkInfo() {
        Context ctx = SdkContext.getContext();
        // 网络类型
        netType = NetType.fromValue(NetworkHelper.getNetworkType(ctx));
        // 网络连接状态
        netConnect = NetworkHelper.isNetworkConnected(ctx);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseEventModel<?> that = (BaseEventModel<?>) o;
        // Compares ids, action, outcome, times and extension list; isNtpTime and the network
        // fields are left out, and hashCode uses the same set so equal models hash alike.
        return succeed == that.succeed && startTime == that.startTime && stopTime == that.stopTime && Objects.equals(userId, that.userId)
                && Objects.equals(traceId, that.traceId) && Objects.equals(action, that.action) && Objects.equals(state, that.state)
                && Objects.equals(extension, that.extension);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, traceId, action, succeed, state, extension, startTime, stopTime);
    }

    public abstract String getEventKey();

    public long getPriority() {
        return PRIORITY_DEFAULT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(traceId);
        dest.writeString(action);
        dest.writeByte(succeed ? (byte) 1 : (byte) 0);
        dest.writeValue(state);
        dest.writeLong(startTime);
        dest.writeLong(stopTime);
        dest.writeTypedList(extension);
        dest.writeByte(isNtpTime ? (byte) 1 : (byte) 0);
    }

    /**
     * readFromParcel calls the abstract getCreator while the subclass's own fields are not yet
     * initialised, so an override must not depend on instance fields.
     */
    public BaseEventModel(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        userId = in.readString();
        traceId = in.readString();
        action = in.readString();
        succeed = in.readByte() != 0;
        // readValue gives back null for a state written as null instead of turning it into 0.
        state = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readLong();
        stopTime = in.readLong();
        // Each extension element is rebuilt through the subclass creator; a list written as null
        // comes back as null.
        extension = in.createTypedArrayList(getCreator());
        isNtpTime = in.readByte() != 0;
    }

    public abstract Parcelable.Creator<T> getCreator();

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Example: passing EventState.SUCCEED's code sets succeed to true; any other code, including
     * an unknown one, sets it to false.
     */
    public void setState(int state) {
        this.state = state;
        this.succeed = (state == EventState.SUCCEED.getCode());
    }

    public Integer getState() {
        return state;
    }

    public boolean isSucceed() {
        return succeed;
    }

    /**
     * Maps true to the SUCCEED code and false to the FAILED code, so after this call state is
     * never null.
     */
    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
        this.state = succeed ? EventState.SUCCEED.getCode() : EventState.FAILED.getCode();
    }

    public List<T> getExtension() {
        return extension;
    }

    public void setExtension(List<T> extension) {
        this.extension = extension;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean isNtpTime() {
        return isNtpTime;
    }

    public void setNtpTime(boolean ntpTime) {
        isNtpTime = ntpTime;
    }

    public NetType getNetType() {
        return netType;
    }

    public void setNetType(NetType netType) {
        this.netType = netType;
    }

    public Boolean getNetConnect() {
        return netConnect;
    }

    public void setNetConnect(Boolean netConnect) {
        this.netConnect = netConnect;
    }

    public abstract Map<String, Object> toMap(Map<String, Object> map);

    /**
     * Starts a new HashMap, adds the user id and trace id only when they are non-null, each under
     * a key built from a character table, then lets the subclass overload add its entries and
     * return the result.
     */
    public Map<String, Object> toMap() {

        Map<String, Object> map = new HashMap<>();
        if (getUserId() != null) {
            // shift printable characters to build the key
            char[] chars = new char[7];
            for (int index = 0; index < 7; index++) {
                // Each character from 33 to 127 goes through DB.hW with 33, 4 and 94; a negative
                // result is raised by 94 and 33 is added back, while characters outside that range
                // are copied unchanged.
                int ch = "ywivcmh".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            map.put(new String(chars), getUserId());
        }
        if (getTraceId() != null) {
            // shift printable characters to build the key
            char[] chars = new char[8];
            for (int index = 0; index < 8; index++) {
                // Same character mapping as the user id key, applied to an eight-character table.
                int ch = "xvegicmh".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            map.put(new String(chars), getTraceId());
        }
        return toMap(map);
    }

    /**
     * Equal times, including the default 0 and 0, count as unfinished; start 1000 with stop 1500
     * counts as finished.
     */
    public boolean isFinished() {
        return stopTime > startTime;
    }

    /**
     * No order check: start 1000 and stop 1500 give 500, but an unset stop of 0 after start 1000
     * gives -1000, so test isFinished first.
     */
    public long getDuration() {
        return stopTime - startTime;
    }

}
