/*
 * Payment method entry parsed by Gson into public fields and ordered by priority through
 * compareTo. drawable is transient, so Gson skips it and it must be set separately.
 */
package com.base.paysdk.pay.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

public final class PaymentMethod implements Comparable {
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;

    @SerializedName("priority")
    public int priority;

    @SerializedName("p_mid_group")
    public String pMidGroup;

    @SerializedName("sdk_pay_type")
    public String sdkPayType;

    @SerializedName("icon")
    public String icon;

    @SerializedName("enable")
    public int enable;

    public transient Drawable drawable;

    public PaymentMethod() {}

    /**
     * The int argument is ignored, so this builds the same empty object as the no-arg constructor.
     */
    public PaymentMethod(int i) {}

    /**
     * Sorts in ascending priority: 2 against 5 gives -3, so the lower priority sorts first. An
     * argument that is not a PaymentMethod throws ClassCastException.
     */
    @Override public int compareTo(Object other) {
        PaymentMethod object = (PaymentMethod) other;
        return this.priority - object.priority;
    }
}
