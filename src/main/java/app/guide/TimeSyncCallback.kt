/*
 * Handles the reply to a server time request by timing its round trip and letting ServerTimeSync
 * update its offset only from the fastest reply seen so far. requestTime is taken when the request
 * is sent, and onSuccess writes the reply time into the LongRef passed in, which any other holder
 * of that reference also sees. Failures and exceptions are only logged.
 */
package app.guide

import logging.Logger
import app.room.query.LogWriter
import app.text.StringDecoder
import com.netease.nimlib.sdk.RequestCallback
import kotlin.jvm.internal.Ref

class TimeSyncCallback(
    @JvmField val responseTime: Ref.LongRef,
    @JvmField val requestTime: Long,
) : RequestCallback<Long> {
    override fun onSuccess(param: Long) {
        responseTime.element = System.currentTimeMillis()
        // -1 means no round trip has been recorded, so the first reply always sets the offset; for
        // example, a request sent at 1000 and answered at 1120 records 120.
        if (ServerTimeSync.lastSyncTime == -1L) {
            ServerTimeSync.lastSyncTime = responseTime.element - requestTime
            ServerTimeSync.updateOffset(requestTime, responseTime.element, param)
        } else {
            // With 120 recorded, a later reply taking 90 replaces it and updates the offset, while
            // one taking 150 leaves both unchanged.
            val roundTrip = responseTime.element - requestTime
            // Only a shorter round trip replaces the recorded one
            if (ServerTimeSync.lastSyncTime > roundTrip) {
                ServerTimeSync.lastSyncTime = roundTrip
                ServerTimeSync.updateOffset(requestTime, responseTime.element, param)
            }
        }
        Logger.info(StringDecoder.decode("]\\Jm|XmqiYxmpw"), StringDecoder.decode("wivzivXmqi srWyggiwwA") + param)
    }

    override fun onFailed(param: Int) {
        Logger.error(StringDecoder.decode("]\\Jm|XmqiYxmpw"), StringDecoder.decode("wivzivXmqi srJempihA") + param)
    }

    override fun onException(exception: Throwable?) {
        LogWriter.writeError("wivzivXmqi srI|gitxmsrA", StringBuilder(), exception, StringDecoder.decode("]\\Jm|XmqiYxmpw"))
    }
}
