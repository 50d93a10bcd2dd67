package com.base.paysdk.pay.model;

public final class TypedValue2 {
    public final String value;
    public final int type;

    /**
     * The argument order is type first, then value, the reverse of the field order.
     */
    public TypedValue2(int type, String value) {
        this.value = value;
        this.type = type;
    }
}
