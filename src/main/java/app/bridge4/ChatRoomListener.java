/*
 * Callback contract for chat room events: a received message with an int and the room-entry data,
 * and a status change. The nested helper forwards a message call after clearing the arguments that
 * a bit mask selects.
 */
package app.bridge4;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomListener {
    void onMessageReceived(ChatRoomMessage msg, int i, EnterChatRoomResultData enterData);

    void onStatusChanged(ChatRoomStatusChangeData statusData);

    final class ChatRoomListenerDefaults {
        /**
         * Bit 4 nulls msg, bit 8 zeroes i and bit 32 nulls enterData; for example, mask 36
         * forwards null, the given i, and null.
         */
        public static void onMessageReceived(ChatRoomListener listener, ChatRoomMessage msg, int i, EnterChatRoomResultData enterData, int mask) {
            if ((mask & 4) != 0) {
                msg = null;
            }
            if ((mask & 8) != 0) {
                i = 0;
            }
            if ((mask & 32) != 0) {
                enterData = null;
            }
            listener.onMessageReceived(msg, i, enterData);
        }

    }
}
