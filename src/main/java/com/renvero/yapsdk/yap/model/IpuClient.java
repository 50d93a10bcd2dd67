package com.renvero.yapsdk.yap.model;

import android.graphics.drawable.Drawable;

/** An installed app that can pay a UPI transaction: its package, label and icon. */
public class IpuClient extends HeaderListData {
    private final String packageName;
    private final Drawable icon;

    public IpuClient(String packageName, String name, Drawable icon) {
        super(name);
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
