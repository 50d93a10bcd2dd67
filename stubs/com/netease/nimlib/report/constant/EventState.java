// Stand-in for the IM SDK's report state constants (the SDK is not served in a usable version):
// the state an event report ends in; the value is what the report record stores.
package com.netease.nimlib.report.constant;

public enum EventState {
    SUCCESS(0),
    FAILURE(1),
    CANCELED(2),
    IGNORED(3),
    FINISHED(4);

    private final int value;

    EventState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
