// Stand-in for the IM SDK's IPC client (the SDK is not served in a usable version): the SDK's push
// process sent its report records to the UI process, which reported them. Here both sides are
// one process and the UI side's reporter (SessionReporter) already reports every event that the
// report helper records, so a record sent across has no other side to go to: it is logged and
// dropped, not reported twice.
package com.netease.nimlib.ipc;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.model.ReportRecord2;

public final class IpcClient {
    private IpcClient() {
    }

    public static void send(ReportRecord2 record) {
        if (record != null) {
            Logger.logDebug("ipc send, one process: " + record.toMap());
        }
    }
}
