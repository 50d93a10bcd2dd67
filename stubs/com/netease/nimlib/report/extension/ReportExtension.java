// Stand-in for the IM SDK's report item ReportExtension (the SDK is not served in a usable version): one packet of a packet event: its
// report type, the packet (service and command), the result code, the extra data and its type.
package com.netease.nimlib.report.extension;

import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.report.constant.ReportType;

public class ReportExtension extends ExtensionItem {
    public static ReportExtension create(ReportType type, SessionPacket packet, int resCode, String extra) {
        ReportExtension item = new ReportExtension();
        item.setKind(type);
        item.setTarget(packet == null ? null : packet.getType() + "-" + packet.getSubtype());
        item.setCode(resCode);
        item.setDetail(extra);
        return item;
    }

    public void setDataType(String dataType) {
        setInfo(dataType);
    }
}
