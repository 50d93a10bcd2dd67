// Stand-in for the IM SDK's report record (the SDK is not served in a usable version): one
// reported event, its category as the action, its scope and extra info, and its extension items.
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.constant.EventScope;
import com.netease.nimlib.report.extension.ExtensionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportRecord2 extends BaseEventModel<ExtensionItem> {
    public static final String EVENT_KEY = "report_record";

    private Integer scope;
    private String info;

    public ReportRecord2() {
    }

    protected ReportRecord2(Parcel in) {
        super(in);
        scope = (Integer) in.readValue(Integer.class.getClassLoader());
        info = in.readString();
    }

    public static final Parcelable.Creator<ReportRecord2> CREATOR = new Parcelable.Creator<ReportRecord2>() {
        @Override
        public ReportRecord2 createFromParcel(Parcel in) {
            return new ReportRecord2(in);
        }

        @Override
        public ReportRecord2[] newArray(int size) {
            return new ReportRecord2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(scope);
        dest.writeString(info);
    }

    @Override
    public Parcelable.Creator<ExtensionItem> getCreator() {
        return ExtensionItem.CREATOR;
    }

    @Override
    public String getEventKey() {
        return EVENT_KEY;
    }

    /** The category's value, as text, is the record's action. */
    public void setCategory(EventCategory category) {
        setAction(category == null ? null : String.valueOf(category.getValue()));
    }

    public void applyAction(EventCategory category) {
        setCategory(category);
    }

    public void setScope(EventScope scope) {
        this.scope = scope == null ? null : scope.getValue();
    }

    public void applyScope(EventScope scope) {
        setScope(scope);
    }

    public Integer getScope() {
        return scope;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void applyParams(String params) {
        setInfo(params);
    }

    public String getInfo() {
        return info;
    }

    /** The action, times, state and scope, then each extension item's map. */
    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        map.put("action", getAction());
        map.put("start_time", getStartTime());
        if (isFinished()) {
            map.put("duration", getDuration());
        }
        if (getState() != null) {
            map.put("state", getState());
        }
        if (scope != null) {
            map.put("scope", scope);
        }
        if (info != null) {
            map.put("info", info);
        }
        List<ExtensionItem> items = getExtension();
        if (items != null && !items.isEmpty()) {
            List<Map<String, Object>> maps = new ArrayList<>();
            for (ExtensionItem item : items) {
                if (item != null) {
                    maps.add(item.toMap());
                }
            }
            map.put("extension", maps);
        }
        return map;
    }
}
