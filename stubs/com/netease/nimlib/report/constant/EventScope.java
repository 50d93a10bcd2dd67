// Stand-in for the IM SDK's report scopes (the SDK is not served in a usable version): where an
// event report comes from; the value is what the report record stores.
package com.netease.nimlib.report.constant;

public enum EventScope {
    DEFAULT(0),
    EXTENSION(1),
    POLICY(2),
    CDN_REQUEST(3),
    CONNECT_PROBE(4);

    private final int value;

    EventScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
