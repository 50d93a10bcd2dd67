// Stand-in for the IM SDK's report extension item (the SDK is not served in a usable version):
// the network context of BaseEventExtension plus what one step of a reported event adds: its
// phase (net state), kind, target, result code, description, detail and further info, and
// whether the detail changed from the paired item's. The typed report items of this package extend it.
package com.netease.nimlib.report.extension;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventExtension;

import java.util.Map;
import java.util.Objects;

public class ExtensionItem extends BaseEventExtension {
    private int netState;
    private String kind;
    private String target;
    private Integer code;
    private String description;
    private String detail;
    private String info;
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
        kind = in.readString();
        target = in.readString();
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        detail = in.readString();
        info = in.readString();
        changed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(netState);
        out.writeString(kind);
        out.writeString(target);
        out.writeValue(code);
        out.writeString(description);
        out.writeString(detail);
        out.writeString(info);
        out.writeValue(changed);
    }

    /** The network context, then each field of this item that is set. */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        if (netState != 0) {
            map.put("net_state", netState);
        }
        putIfSet(map, "kind", kind);
        putIfSet(map, "target", target);
        putIfSet(map, "code", code);
        putIfSet(map, "description", description);
        putIfSet(map, "detail", detail);
        putIfSet(map, "info", info);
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
        return netState == that.netState && Objects.equals(kind, that.kind) && Objects.equals(target, that.target) && Objects.equals(code, that.code)
                && Objects.equals(description, that.description) && Objects.equals(detail, that.detail) && Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), netState, kind, target, code, description, detail, info);
    }

    public int getNetState() {
        return netState;
    }

    public void setNetState(int netState) {
        this.netState = netState;
    }

    public String getKind() {
        return kind;
    }

    /** The name of the constant that says what kind of item this is, or null. */
    public void setKind(Enum<?> kind) {
        this.kind = kind == null ? null : kind.name();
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
