// Stand-in for the IM SDK's live log channel com.netease.nimlib.log.LogWs (the SDK is not served in
// a usable version): the SDK streams each log line over a web socket to its debugging console while
// one is attached. That console is a server that can't be had, so no line leaves the process; the
// lines still reach the log file and Logcat through the SDK's logger.
package com.netease.nimlib.log;

public final class LogWs {
    private LogWs() {
    }

    /** Hands a formatted log line to the debugging console; none is attached here. */
    public static void sendLog(String line) {
    }
}
