// Stand-in for the IM SDK's report extra (the SDK is not served in a usable version): an extra
// value that a packet report carries beside its result code.
package com.netease.nimlib.report.constant;

public interface ReportExtra {
    Object getValue();
}
