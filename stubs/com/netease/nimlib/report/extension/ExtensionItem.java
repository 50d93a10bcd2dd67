// Stand-in for the IM SDK's report extension item (the SDK is not served in a usable version):
// the network context of BaseEventExtension plus what one step of a reported event adds: its
// phase (net state), target, result code, description and detail, and whether the detail
// changed from the paired item's. The typed report items of this package extend it.
package com.netease.nimlib.report.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventExtension;

import java.util.Map;
import java.util.Objects;

public class ExtensionItem extends BaseEventExtension {
    private int netState;
    private String target;
    private Integer code;
    private String description;
    private String detail;
    private Boolean changed;

    public ExtensionItem() {
        attachCurrentNetworkInfo();
    }

    protected ExtensionItem(Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<ExtensionItem> CREATOR = new Parcelable.Creator<ExtensionItem>() {
        @Override
        public ExtensionItem createFromParcel(Parcel in) {
            return new ExtensionItem(in);
        }

        @Override
        public ExtensionItem[] newArray(int size) {
            return new ExtensionItem[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        netState = in.readInt();
        target = in.readString();
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        detail = in.readString();
        changed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(netState);
        out.writeString(target);
        out.writeValue(code);
        out.writeString(description);
        out.writeString(detail);
        out.writeValue(changed);
    }

    /** The network context, then each field of this item that is set. */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        if (netState != 0) {
            map.put("net_state", netState);
        }
        putIfSet(map, "target", target);
        putIfSet(map, "code", code);
        putIfSet(map, "description", description);
        putIfSet(map, "detail", detail);
        putIfSet(map, "changed", changed);
        return map;
    }

    protected static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        ExtensionItem that = (ExtensionItem) o;
        return netState == that.netState && Objects.equals(target, that.target) && Objects.equals(code, that.code)
                && Objects.equals(description, that.description) && Objects.equals(detail, that.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), netState, target, code, description, detail);
    }

    public int getNetState() {
        return netState;
    }

    public void setNetState(int netState) {
        this.netState = netState;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
