/*
 * Error observer for fetchRoomInfo: it builds one line from the follow flag and the failure's
 * title and detail, then passes it with the tag to appendAndLogInfo. It does not retry or change
 * any room state.
 */
package app.live.room4

import appenders.BooleanAppender
import unnamed.ImageProxyHelper
import app.result.FailureInfo
import app.strings.ReviewConfig
import app.text.EventSender

class RoomUpdateLogger(val isFollow: Boolean) : (FailureInfo) -> Unit {
    override fun invoke(p1: FailureInfo) {
        val tag = ReviewConfig.decodeString("|lw1EksveJpsexYxmp")
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("vitsvxTmtWxexyw mwStirA"))
        BooleanAppender.appendBoolean(sb, isFollow, " gshiA")
        ImageProxyHelper.appendPair(sb, p1.title, "0qwkA")
        EventSender.ViewLogHelper.appendAndLogInfo(sb, p1.detail, tag)
    }
}
