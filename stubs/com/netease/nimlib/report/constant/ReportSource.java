// Stand-in for the IM SDK's report sources (the SDK is not served in a usable version): whether a
// reported API call was made by the app and waited for (ACTIVE), ran asynchronously (PASSIVE), or
// was a traced step (TRACE).
package com.netease.nimlib.report.constant;

public enum ReportSource {
    ACTIVE(1),
    PASSIVE(2),
    TRACE(3);

    private final int value;

    ReportSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
