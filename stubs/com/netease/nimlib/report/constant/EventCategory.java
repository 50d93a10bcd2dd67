// Stand-in for the IM SDK's report categories (the SDK is not served in a usable version): the
// kind of an event report; its value, as text, becomes the record's action.
package com.netease.nimlib.report.constant;

public enum EventCategory {
    LBS(1),
    LBS_EXTENSION(2),
    TAG(3),
    PACKET(4),
    GROUP(5),
    COMMON(6),
    INFO(7),
    KEY(8),
    DEFERRED_PRIMARY(9),
    DEFERRED_SECONDARY(10),
    SERVICE_BOUND(11),
    ReportActionA(12),
    ReportActionB(13),
    ReportActionC(14),
    ReportActionH(15);

    private final int value;

    EventCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
