/*
 * Declares the callback that chat-room code receives events through, plus a helper that forwards
 * to onEvent with chosen arguments replaced by fixed defaults.
 */
package app.chatroom2;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomListener {

    /**
     * Both int parameters carry status values; onEventDefault fills the first with -1 and the
     * second with 0 when they are defaulted.
     */
    void onEvent(int statusCode, Throwable error, ChatRoomMessage chatRoomMessage, int statusCode1, ChatRoomKickOutEvent chatRoomKickOutEvent, EnterChatRoomResultData enterChatRoomResultData);

    void onStatusChanged(ChatRoomStatusChangeData statusData);

    public final class LogTag {
        /**
         * Each bit of defaultsMask selects one argument to replace: 1, 2, 4, 8, 16 and 32 map in
         * order to the six onEvent parameters, and a clear bit passes the given argument through.
         */
        public static void onEventDefault(ChatRoomListener chatRoomListener, int statusCode, Throwable error, ChatRoomMessage chatRoomMessage, int statusCode1, ChatRoomKickOutEvent chatRoomKickOutEvent, EnterChatRoomResultData enterChatRoomResultData, int defaultsMask) {
            chatRoomListener.onEvent((defaultsMask & 1) != 0 ? -1 : statusCode, (defaultsMask & 2) != 0 ? null : error, (defaultsMask & 4) != 0 ? null : chatRoomMessage, (defaultsMask & 8) != 0 ? 0 : statusCode1, (defaultsMask & 16) != 0 ? null : chatRoomKickOutEvent, (defaultsMask & 32) != 0 ? null : enterChatRoomResultData);
        }
    }
}
