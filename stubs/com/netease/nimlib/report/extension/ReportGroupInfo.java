// Stand-in for the IM SDK's report item ReportGroupInfo (the SDK is not served in a usable version): a log-kind event (such as a library
// that failed to load): its kind, what it concerns and its two states.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.constant.ReportLogKind;

public class ReportGroupInfo extends ExtensionItem {
    public static ReportGroupInfo create(ReportLogKind kind, String target, String state, String state2) {
        ReportGroupInfo item = new ReportGroupInfo();
        item.setKind(kind);
        item.setTarget(target);
        item.setDetail(state);
        item.setInfo(state2);
        return item;
    }
}
