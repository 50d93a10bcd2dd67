// Stand-in for the IM SDK's report item ReportKeyInfo (the SDK is not served in a usable version): a key (permission) report: the
// protocol, the request type, what it concerns and who provides it.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ReportProtocol;

public class ReportKeyInfo extends ExtensionItem {
    public static ReportKeyInfo create(ReportProtocol protocol, String requestType, String target, String provider) {
        ReportKeyInfo item = new ReportKeyInfo();
        item.setKind(protocol);
        item.setInfo(requestType);
        item.setTarget(target);
        item.setDetail(provider);
        return item;
    }
}
