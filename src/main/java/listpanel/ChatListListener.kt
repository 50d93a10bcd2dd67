package listpanel

import app.chat7.DuplicateRoomMessageFilter
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx

/**
 * The chat screen's filter of new list items: drops repeated call messages of a room channel
 * (DuplicateRoomMessageFilter) before they join the message list.
 */
object ChatListListener : MessageListPanelEx.MessageFilter by DuplicateRoomMessageFilter()
