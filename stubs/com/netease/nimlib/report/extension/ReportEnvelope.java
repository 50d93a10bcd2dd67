// Stand-in for the IM SDK's report item ReportEnvelope (the SDK is not served in a usable version): one phase of a link (address) event:
// its phase, the address, the result code and a description.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.constant.ReportNetState;

public class ReportEnvelope extends ExtensionItem {
    public static ReportEnvelope create(ReportNetState state, LbsAddress address, int code, String content) {
        ReportEnvelope item = new ReportEnvelope();
        item.setNetState(state == null ? 0 : state.getValue());
        item.setTarget(address == null ? null : address.toString());
        item.setCode(code);
        item.setDescription(content);
        return item;
    }
}
