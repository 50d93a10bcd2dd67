/*
 * Hands the packet inside a chat room CDN response to CdnManager, keyed by the room id in the
 * response's own packet. Other response types are ignored without logging, and a response with an
 * empty room id is logged at debug level and dropped.
 */
package com.netease.nimlib.chatroom.handler;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.chatroom.cdn.CdnManager;
import com.netease.nimlib.chatroom.response.ChatRoomCdnResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

public class ChatRoomAckHandler extends ResponseHandler {
    @Override
    public void handle(BaseResponse response) {
        if (!(response instanceof ChatRoomCdnResponse)) {
            return;
        }
        String roomId = response.getPacket().getRoomId();
        if (TextUtils.isEmpty(roomId)) {
            // 未能拿到聊天室room id
            LogFacade.debugLog(ReviewConfig.decodeString("VssqGhrRsxmj}Lerhpiv"),
                    ReviewConfig.decodeString("gergip ythexi GhrLerhpiv0 vssqMhA") + roomId);
            return;
        }

        // The instanceof check at the top means this cast always succeeds.
        ChatRoomPacket payload = ((ChatRoomCdnResponse) response).getData();
        CdnManager.getInstance().acquire(roomId, payload);
    }
}
