// Stand-in for the IM SDK's report item ReportCommonInfo (the SDK is not served in a usable version): an error: its type, the reason, the
// error message and a second reason.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ReportErrorType;

public class ReportCommonInfo extends ExtensionItem {
    public ReportCommonInfo(ReportErrorType errorType, String reason, String errorInfo, String reason2) {
        setKind(errorType);
        setDescription(reason);
        setDetail(errorInfo);
        setInfo(reason2);
    }
}
