// Stand-in for the IM SDK's link report phases (the SDK is not served in a usable version): an
// address event carries a START item when it opens and a STOP item when it closes; paired
// events check for their FIRST and SECOND item, the same two phases.
package com.netease.nimlib.report.constant;

public enum ReportNetState {
    FIRST(1),
    SECOND(2),
    START(1),
    STOP(2);

    private final int value;

    ReportNetState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
