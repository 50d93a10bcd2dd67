/*
 * Base for event extensions that carry a snapshot of network and app context, move it between
 * processes as a Parcel, and hand it to reports as a map. The context lists and binder-death
 * arrays are captured from their providers when an instance is constructed. The four network
 * fields are filled only when attachCurrentNetworkInfo is called. toMap and getBaseContext turn
 * the snapshot into report data, adding only non-null fields. writeToParcel and readFromParcel
 * must keep the same field order. equals, hashCode and isSame compare the snapshot but leave out
 * the two capability flags.
 */
package com.netease.nimlib.apm.model;

import strings.StringDecoder;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.app.metric.SessionMetric;
import com.netease.nimlib.apm.json.ForegroundJsonUtil;
import com.netease.nimlib.ipc.binder.IpcEventCollector;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.network.NetworkInfoProvider;
import com.netease.nimlib.network.NetworkMonitor;
import com.netease.nimlib.network.info.ConnectionInfo;
import com.netease.nimlib.network.info.NetworkLinkInfo;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.NetworkHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseEventExtension implements Parcelable, Serializable {
    public static final String KEY_NET_CONNECT = "net_connect";
    public static final String KEY_NET_TYPE = "net_type";
    public static final String KEY_NET_VALIDATED = "net_validated";
    public static final String KEY_NET_INTERNET = "net_internet";

    public static final String KEY_DETECT_TASK_ID = "detect_task_id";
    public static final String KEY_BASE_CONTEXT = "base_context";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND = "forebackground";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND_FOREGROUND = "foreground";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND_TIME = "time";
    public static final String KEY_BASE_CONTEXT_NETWORK_INFOS = "network_infos";
    public static final String KEY_BASE_CONTEXT_LINK_PROPERTIES = "link_properties";

    public static final String KEY_BASE_CONTEXT_UI_BINDER_DEAD_EVENTS = "ui_binder_dead_events";

    public static final String KEY_BASE_CONTEXT_PUSH_BINDER_DEAD_EVENTS = "push_binder_dead_events";
    private static final String TAG = "BaseEventExtension";

    /**
     * Starts as UNKNOWN rather than null. writeToParcel also writes UNKNOWN's value whenever this
     * is null.
     */
    private NetType netType = NetType.UNKNOWN;
    /**
     * Null means not yet known, and toMap then omits it. Through a parcel, null arrives as false,
     * because only TRUE is written as 1.
     */
    private Boolean netConnect = null;
    /**
     * Neither capability flag is written to the parcel or used in equals, hashCode or isSame; they
     * only reach toMap.
     */
    private Boolean netCapabilityValidated = null;
    private Boolean netCapabilityInternet = null;

    private String detectTaskId = null;

    /**
     * These initializers run once per construction, so the history, network lists and binder-death
     * arrays reflect the moment this object was created, not the moment it is reported.
     */
    private List<SessionMetric> contextRecentForebackgroundHistory = AppForegroundWatcherCompat.getRecentHistory(TimeUtils.useNtpTime());
    private List<ConnectionInfo> contextNetworkInfos = NetworkInfoProvider.getInstance().getNetworkInfos();
    private List<NetworkLinkInfo> recentLinkProperties = NetworkMonitor.getInstance().getRecentLinkProperties();

    private JSONArray contextUiBinderDeadEvents = IpcEventCollector.getUiBinderDeadEvents();
    private JSONArray contextPushBinderDeadEvents = IpcEventCollector.getPushBinderDeadEvents();

    /**
     * Reads four values for the SDK context at call time and overwrites the network fields.
     * Calling it again refreshes them.
     */
    public void attachCurrentNetworkInfo() {
        Context context = SdkContext.getContext();
        netType = NetType.fromValue(NetworkHelper.getNetworkType(context));
        netConnect = NetworkHelper.isNetworkConnected(context);
        netCapabilityValidated = NetworkHelper.isValidated();
        netCapabilityInternet = NetworkHelper.hasInternet();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        BaseEventExtension that = (BaseEventExtension) object;
        return Objects.equals(this.netType, that.netType)
                && Objects.equals(this.netConnect, that.netConnect)
                && Objects.equals(this.detectTaskId, that.detectTaskId)
                && CollectionUtils.isEqual(contextRecentForebackgroundHistory, that.contextRecentForebackgroundHistory)
                && CollectionUtils.isEqual(contextNetworkInfos, that.contextNetworkInfos)
                && CollectionUtils.isEqual(recentLinkProperties, that.recentLinkProperties)
                && Objects.equals(contextUiBinderDeadEvents, that.contextUiBinderDeadEvents)
                && Objects.equals(contextPushBinderDeadEvents, that.contextPushBinderDeadEvents);
    }

    /**
     * Builds a fresh object on each call and never returns null. Each non-null snapshot goes under
     * its own key.
     */
    public JSONObject getBaseContext() {
        JSONObject context = new JSONObject();
        try {
            if (contextRecentForebackgroundHistory != null) {
                // printable ASCII characters are rotated within the range 33..126
                char[] chars = new char[14];
                // Codes 33..127 are shifted down by 37 and wrapped into 94 values starting at 33.
                // Java's % keeps the dividend's sign, so a code of 33 gives -4, which the check
                // below lifts to 90, making the character 123. Other characters are copied as they
                // are.
                for (int i = 0; i < 14; i++) {
                    int c = "jsvifegokvsyrh".charAt(i);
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
                context.put(new String(chars),
                        ForegroundJsonUtil.toJsonArray(contextRecentForebackgroundHistory));
            }

            if (contextNetworkInfos != null) {
                // The time flag is read when this method runs, not when the list was captured.
                boolean useNtpTime = TimeUtils.useNtpTime();
                char[] chars = new char[13];
                for (int i = 0; i < 13; i++) {
                    int c = "rix{svocmrjsw".charAt(i);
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
                context.put(new String(chars),
                        ConnectionInfo.toJsonArray(useNtpTime, contextNetworkInfos));
            }

            if (recentLinkProperties != null) {
                boolean useNtpTime = TimeUtils.useNtpTime();
                char[] chars = new char[15];
                for (int i = 0; i < 15; i++) {
                    int c = "pmroctvstivxmiw".charAt(i);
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
                context.put(new String(chars),
                        NetworkLinkInfo.toJsonArray(useNtpTime, recentLinkProperties));
            }

            if (contextUiBinderDeadEvents != null) {
                char[] chars = new char[21];
                for (int i = 0; i < 21; i++) {
                    int c = "ymcfmrhivchiehcizirxw".charAt(i);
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
                context.put(new String(chars),
                        contextUiBinderDeadEvents);
            }

            if (contextPushBinderDeadEvents != null) {
                char[] chars = new char[23];
                for (int i = 0; i < 23; i++) {
                    int c = "tywlcfmrhivchiehcizirxw".charAt(i);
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
                context.put(new String(chars),
                        contextPushBinderDeadEvents);
            }
        } catch (Exception fatal) {
            // An exception ends the remaining puts, so every key after the failing one is missing
            // from the returned object.
            LogFacade.errorLog(StringDecoder.decodeString("FewiIzirxI|xirwmsr"),
                    StringDecoder.decodeString("FewiIzirxI|xirwmsr xsNwsr ivvsv2 ") + fatal);
        }

        return context;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, leaving out both capability flags.
        return Objects.hash(netType, netConnect, detectTaskId,
                contextRecentForebackgroundHistory, contextNetworkInfos, recentLinkProperties, contextUiBinderDeadEvents, contextPushBinderDeadEvents);
    }

    /**
     * Accepts different subclasses, since the class check applies only through the equals
     * shortcut. After that it compares the equals fields except recentLinkProperties. Example: two
     * extensions that differ only in link properties are the same here but not equal.
     */
    public boolean isSame(BaseEventExtension that) {
        if (that == null) {
            return false;
        }

        if (this.equals(that)) {
            return true;
        }
        return Objects.equals(netType, that.netType)
                && Objects.equals(netConnect, that.netConnect)
                && Objects.equals(detectTaskId, that.detectTaskId)
                && CollectionUtils.isEqual(contextRecentForebackgroundHistory, that.contextRecentForebackgroundHistory)
                && CollectionUtils.isEqual(contextNetworkInfos, that.contextNetworkInfos)
                && Objects.equals(contextUiBinderDeadEvents, that.contextUiBinderDeadEvents)
                && Objects.equals(contextPushBinderDeadEvents, that.contextPushBinderDeadEvents);
    }

    /**
     * Must read in the order writeToParcel writes: type, connect byte, task id, three typed lists,
     * then two JSON strings. The capability flags are not in the parcel, so this leaves them
     * unchanged.
     */
    public void readFromParcel(Parcel input) {
        netType = NetType.fromValue(input.readInt());
        // Any positive byte reads as true; writeToParcel writes only 1 or 0.
        netConnect = input.readByte() > 0;

        detectTaskId = input.readString();

        // A list written as null comes back as null, and getBaseContext then skips it.
        contextRecentForebackgroundHistory = input.createTypedArrayList(SessionMetric.CREATOR);
        contextNetworkInfos = input.createTypedArrayList(ConnectionInfo.CREATOR);
        recentLinkProperties = input.createTypedArrayList(NetworkLinkInfo.CREATOR);


        String uiEventsRawJson = input.readString();
        String pushEventsRawJson = input.readString();
        // Bad JSON in the first string stops parsing before the second string is read into its
        // field. The error is only logged at verbose level.
        try {
            // An empty string, which writeToParcel writes for a null array, leaves the field as it
            // was, including any array captured at construction.
            if (CommonUtils.isNotEmpty((CharSequence) uiEventsRawJson)) {
                this.contextUiBinderDeadEvents = new JSONArray(uiEventsRawJson);
            }

            if (CommonUtils.isNotEmpty((CharSequence) pushEventsRawJson)) {
                this.contextPushBinderDeadEvents = new JSONArray(pushEventsRawJson);
            }
        } catch (Exception e) {
            LogFacade.verboseLog(StringDecoder.decodeString("FewiIzirxI|xirwmsr"), StringDecoder.decodeString("vieh fmrhiv hieh izirxw jvsq tevgip jempih2 "), e);
        }
    }

    /**
     * Each entry is added only when its field is non-null. So a fresh object without
     * attachCurrentNetworkInfo yields the type entry and the base context, but no connect,
     * capability or task-id entries.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (netType != null) {
            // Each key is built from its literal one character at a time; characters outside
            // 33..127 are copied unchanged.
            char[] chars = new char[8];
            for (int i = 0; i < 8; i++) {
                int c = "rixcx}ti".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // Stores the result of getValue(), not the enum itself.
            map.put(new String(chars), netType.getValue());
        }
        if (netConnect != null) {
            char[] chars = new char[11];
            for (int i = 0; i < 11; i++) {
                int c = "rixcgsrrigx".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            map.put(new String(chars), netConnect);
        }

        if (netCapabilityValidated != null) {
            char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int c = "rixczepmhexih".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            map.put(new String(chars), netCapabilityValidated);

        }
        if (netCapabilityInternet != null) {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "rixcmrxivrix".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            map.put(new String(chars), netCapabilityInternet);

        }

        if (detectTaskId != null) {
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "hixigxcxewocmh".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            map.put(new String(chars), detectTaskId);
        }

        // getBaseContext always returns an object, so this entry appears even when every snapshot
        // is null and the object is empty.
        JSONObject baseContextJson = getBaseContext();
        if (baseContextJson != null) {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "fewicgsrxi|x".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            map.put(new String(chars), baseContextJson);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        // A null type is written as UNKNOWN's value rather than skipped, which keeps the field
        // order that readFromParcel expects.
        output.writeInt((netType != null ? netType : NetType.UNKNOWN).getValue());
        output.writeByte(Boolean.TRUE.equals(netConnect) ? (byte) 0x01 : 0x00);

        output.writeString(detectTaskId);

        output.writeTypedList(contextRecentForebackgroundHistory);
        output.writeTypedList(contextNetworkInfos);
        output.writeTypedList(recentLinkProperties);

        // Null arrays are written as empty strings, which readFromParcel treats as absent. A
        // non-null array is sent as its JSON text and parsed again on read.
        String uiDeadEventsJson = contextUiBinderDeadEvents == null ? "" : contextUiBinderDeadEvents.toString();
        output.writeString(uiDeadEventsJson);
        String pushDeadEventsJson = contextPushBinderDeadEvents == null ? "" : contextPushBinderDeadEvents.toString();
        output.writeString(pushDeadEventsJson);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getDetectTaskId() {
        return detectTaskId;
    }

    public Boolean getNetConnect() {
        return netConnect;
    }

    public NetType getNetType() {
        return netType;
    }

    /**
     * A non-null id adds the task-id entry in toMap. Null removes that entry and is parceled as a
     * null string.
     */
    public void setDetectTaskId(String detectTaskId) {
        this.detectTaskId = detectTaskId;
    }

    public void setNetConnect(Boolean netConnect) {
        this.netConnect = netConnect;
    }

    /**
     * A null type is allowed: toMap then omits it, and writeToParcel writes UNKNOWN's value.
     */
    public void setNetType(NetType netType) {
        this.netType = netType;
    }


}
