/*
 * Filters the new messages before they join the message list. Every new message is first passed to
 * SummonManager. Two passes then remove messages from newItems through their iterators. The first
 * keeps only the first action-3 CallMessage for each room channel id among the new messages. The
 * second drops action-3 CallSessionMessages whose channel id matches an action-3
 * CallSessionMessage already in items. The items list is only read.
 */
package app.chat7

import logging.Logger
import app.guide.SummonManager
import app.message.CallMessage
import app.message.CallSessionMessage
import app.strings.StringTable
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.msg.model.IMMessage

// Removes new call messages whose room channel id is already present.
class DuplicateRoomMessageFilter : MessageListPanelEx.MessageFilter {
    override fun onFilter(
        items: MutableList<IMMessage>?, newItems: MutableList<IMMessage>?
    ) {
        // A null in either list ends the filter before any message reaches SummonManager, so
        // nothing is changed or logged.
        if (newItems == null) return
        if (items == null) return

        // Channel ids already seen among the new call messages.
        val callMsg = mutableListOf<String?>()
        // A null channel id is tracked like any other value, so a second message with a null id is
        // also dropped. For example, new items A(ch1), B(ch2), C(ch1) leave A and B.
        val it = newItems.iterator()
        while (it.hasNext()) {
            val message = it.next()
            // This runs for every new message, including ones removed afterwards.
            SummonManager.handleSummonMessage(message, true)
            val attachment = message.attachment
            if (attachment is CallMessage) {
                if (attachment.action == 3) {
                    if (attachment.roomInfo?.channelId in callMsg) {
                        Logger.d(
                            StringTable.decodeString("GlexJvekqirx"),
                            StringTable.decodeString("50 yymh > ") + message.uuid +
                                    StringTable.decodeString("0 glerripMh > ") + attachment.roomInfo?.channelId +
                                    StringTable.decodeString("0 qwk > ") + message.content +
                                    StringTable.decodeString("0 viqszi%")
                        )
                        // Removing through the iterator lets the loop keep going without a
                        // ConcurrentModificationException.
                        it.remove()
                    } else {
                        callMsg.add(attachment.roomInfo?.channelId)
                    }
                }
            }
        }

        // Drops new call session messages whose channel id is already in the existing list.
        val iterator1 = newItems.iterator()
        while (iterator1.hasNext()) {
            val mM = iterator1.next()
            if (mM.attachment !is CallSessionMessage) {
                continue
            }
            val mMCall = mM.attachment as CallSessionMessage
            if (mMCall.action != 3) {
                continue
            }
            // Two null channel ids compare equal here, so they count as a match.
            for (ii in items) {
                if (ii.attachment !is CallSessionMessage) {
                    continue
                }
                val nimCall = ii.attachment as CallSessionMessage
                if (nimCall.action != 3) {
                    continue
                }
                if (nimCall.toRoomInfo()?.channelId == mMCall.toRoomInfo()?.channelId) {
                    Logger.d(
                        StringTable.decodeString("GlexJvekqirx"),
                        StringTable.decodeString("60 yymh > ") + mM.uuid +
                                StringTable.decodeString("0 glerripMh > ") + mMCall.toRoomInfo()?.channelId +
                                StringTable.decodeString("0 qwk > ") + mM.content +
                                StringTable.decodeString("0 viqszi%")
                    )
                    // The break stops the inner loop after one removal, so remove is never called
                    // twice for the same element, which would throw.
                    iterator1.remove()
                    break
                }
            }
        }
    }
}
