// Stand-in for the IM SDK's detect task kinds (the SDK is not served in a usable version): a
// detect task names either a host alone or a host and a port.
package com.netease.nimlib.report.constant;

public enum ReportUrlKind {
    HOST_ONLY(1),
    HOST_PORT(2);

    private final int value;

    ReportUrlKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
