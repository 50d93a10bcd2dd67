// Stand-in for the IM SDK's report item ReportMessage (the SDK is not served in a usable version): a message on a link (address) event:
// its scope, the address, the message type and id, and the header id it answers.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.constant.ReportScope;

public class ReportMessage extends ExtensionItem {
    public static ReportMessage create(ReportScope scope, LbsAddress address, int messageType, String messageId) {
        ReportMessage item = new ReportMessage();
        item.setKind(scope);
        item.setTarget(address == null ? null : address.toString());
        item.setCode(messageType);
        item.setDetail(messageId);
        return item;
    }

    public void setHeaderId(String headerId) {
        setDescription(headerId);
    }
}
