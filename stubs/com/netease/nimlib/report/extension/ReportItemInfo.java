// Stand-in for the IM SDK's report item ReportItemInfo (the SDK is not served in a usable version): one request of a tagged event: how
// it was made, the target, the result code, the request details, the event and a description.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ReportPayload;

public class ReportItemInfo extends ExtensionItem {
    public static ReportItemInfo create(ReportPayload payload, String target, int code, String details, String event, String description) {
        ReportItemInfo item = new ReportItemInfo();
        item.setKind(payload);
        item.setTarget(target);
        item.setCode(code);
        item.setDetail(details);
        item.setInfo(event);
        item.setDescription(description);
        return item;
    }
}
