// Stand-in for the IM SDK's report item ReportInfoEnvelope (the SDK is not served in a usable version): an info report (a storage or file
// operation that failed): its type, what it concerns and the details.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.type.ReportType2;

public class ReportInfoEnvelope extends ExtensionItem {
    public ReportInfoEnvelope(ReportType2 reportType, String target, String details) {
        setKind(reportType);
        setTarget(target);
        setDetail(details);
    }
}
