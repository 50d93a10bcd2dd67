/*
 * Base for list items: it holds a name that Gson maps to the "name" key, and TYPE_HEADER and
 * TYPE_VALUE are plain int constants.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class BaseItem {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_VALUE = 2;

    @SerializedName("name") protected String name;

    public BaseItem() {

    }

    public BaseItem(String name) {
        this.name = name;
    }
}
