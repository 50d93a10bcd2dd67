// Stand-in for the IM SDK's session model item com.netease.nimlib.session.model.a (the SDK is not
// served in a usable version): only a(), the value that the SDK's transformers map an item to.
package com.netease.nimlib.session.model;

public class a {
    private final Object value;

    public a(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
