// Stand-in for the IM SDK's API call event (the SDK is not served in a usable version): one call
// of an SDK service method as ReportManager reports it: the class and method, its source, its
// result code and state, the stack trace of a failure, and the process-wide session id.
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.constant.EventState;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.extension.ExtensionItem;

import java.util.Map;

public class ReportEvent extends BaseEventModel<ExtensionItem> {
    public static final String EVENT_KEY = "api_trace";

    private Integer source;
    private String className;
    private String methodName;
    private String sessionId;
    private Integer code;
    private String stackTrace;

    public ReportEvent() {
    }

    protected ReportEvent(Parcel in) {
        super(in);
        source = (Integer) in.readValue(Integer.class.getClassLoader());
        className = in.readString();
        methodName = in.readString();
        sessionId = in.readString();
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        stackTrace = in.readString();
    }

    public static final Parcelable.Creator<ReportEvent> CREATOR = new Parcelable.Creator<ReportEvent>() {
        @Override
        public ReportEvent createFromParcel(Parcel in) {
            return new ReportEvent(in);
        }

        @Override
        public ReportEvent[] newArray(int size) {
            return new ReportEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(source);
        dest.writeString(className);
        dest.writeString(methodName);
        dest.writeString(sessionId);
        dest.writeValue(code);
        dest.writeString(stackTrace);
    }

    @Override
    public Parcelable.Creator<ExtensionItem> getCreator() {
        return ExtensionItem.CREATOR;
    }

    @Override
    public String getEventKey() {
        return EVENT_KEY;
    }

    public void setState(EventState state) {
        setState(state.getValue());
    }

    public void setSource(ReportSource source) {
        this.source = source == null ? null : source.getValue();
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /** The action, times, state, then each field of the call that is set. */
    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        map.put("action", getAction());
        map.put("start_time", getStartTime());
        if (isFinished()) {
            map.put("duration", getDuration());
        }
        putIfSet(map, "state", getState());
        putIfSet(map, "source", source);
        putIfSet(map, "class_name", className);
        putIfSet(map, "method_name", methodName);
        putIfSet(map, "session_id", sessionId);
        putIfSet(map, "code", code);
        putIfSet(map, "stack_trace", stackTrace);
        return map;
    }

    private static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
