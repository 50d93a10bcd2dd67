/*
 * Success observer for fetchRoomInfo; it ignores the Unit payload and only writes a debug line
 * that includes whether the follow flow was used.
 */
package app.live.room4

import logging.Logger
import app.strings.ReviewConfig

class RoomJoinLogger(val isFollow: Boolean) : (kotlin.Unit) -> Unit {
    override fun invoke(p1: kotlin.Unit) {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("vitsvxTmtWxexyw mwStirA"))
        sb.append(isFollow)
        sb.append(ReviewConfig.decodeString(" wyggiww"))
        Logger.debug(ReviewConfig.decodeString("|lw1EksveJpsexYxmp"), sb.toString())
    }
}
