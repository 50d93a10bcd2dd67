package com.renvero.yapsdk.yap.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

/**
 * A pay method of the server's config list (and of the rows built from it). viewType tells the
 * kind: 0 the header record, 2 card, 3/4 UPI, 5/6 wallet, 7/8 net banking, 10 simple pay.
 */
public class NativeListData implements Comparable<NativeListData> {
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String data;

    @SerializedName("type")
    public int viewType;

    @SerializedName("priority")
    public int priority;

    @SerializedName("p_mid_group")
    public String pMidGroup;

    @SerializedName("sdk_pay_type")
    public String sdkTranType;

    @SerializedName("icon")
    public String iconUri;

    @SerializedName("enable")
    public int enable;

    /** An icon loaded on the device (an installed app's); not part of the JSON. */
    public transient Drawable iconDrawable;

    public NativeListData() {
    }

    public boolean isEnable() {
        return enable == 1;
    }

    /** Lower priority first. */
    @Override
    public int compareTo(NativeListData other) {
        return Integer.compare(priority, other.priority);
    }

    public static NativeListData copy(NativeListData source) {
        NativeListData copy = new NativeListData();
        copy.code = source.code;
        copy.data = source.data;
        copy.viewType = source.viewType;
        copy.priority = source.priority;
        copy.pMidGroup = source.pMidGroup;
        copy.sdkTranType = source.sdkTranType;
        copy.iconUri = source.iconUri;
        copy.enable = source.enable;
        copy.iconDrawable = source.iconDrawable;
        return copy;
    }

    public static final class Builder {
        private final NativeListData item = new NativeListData();

        public Builder(int viewType, String name) {
            item.viewType = viewType;
            item.data = name;
        }

        public Builder code(String code) {
            item.code = code;
            return this;
        }

        public Builder enable(int enable) {
            item.enable = enable;
            return this;
        }

        public Builder icon(String iconUri) {
            item.iconUri = iconUri;
            return this;
        }

        public Builder icon(Drawable icon) {
            item.iconDrawable = icon;
            return this;
        }

        public NativeListData build() {
            return item;
        }
    }
}
