/*
 * Turns one pushed chat room message response into received IMMessageImpl objects and delivers
 * them. The decoded packet is converted and marked incoming. Each message is reported with the
 * packet's session id, the response size and one shared receive time. A chat room message that
 * asks for a high-priority ack also gets an ack request sent for it. The room's session cache
 * object must be called in the order beforeDispatch, dispatch, afterDispatch, wrapped around
 * ChatRoomMessages.dispatch. Any other response type is only logged as an error.
 */
package com.netease.nimlib.chatroom.handler;

import app.strings.ReviewConfig;

import android.os.SystemClock;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.chatroom.ChatRoomMessages;
import com.netease.nimlib.chatroom.ChatRoomRequestDispatcher;
import com.netease.nimlib.chatroom.ChatRoomRequestTask;
import com.netease.nimlib.chatroom.ChatRoomSessionCache;
import com.netease.nimlib.chatroom.cdn.CdnManager;
import com.netease.nimlib.chatroom.cdn.CdnPollTask;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.chatroom.request.ChatRoomPayloadRequest;
import com.netease.nimlib.chatroom.response.ChatRoomMessageResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.report.SendMessageReporter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;

public class ChatRoomMessageHandler extends ResponseHandler {
    @Override
    public void handle(BaseResponse response) {
        // Stays 0 when the response carries no packet, so the reporter below still receives a
        // value.
        long sessionId = 0;
        if (response.getPacket() != null) {
            sessionId = response.getPacket().getSessionId();
        }
        int size = response.getSize();
        // Read once before the loop, so every message from this response shares one receive time.
        // elapsedRealtime counts from boot and is not wall-clock time.
        long receiveTime = SystemClock.elapsedRealtime();
        if (response instanceof ChatRoomMessageResponse) {
            // The list holds exactly one packet, so the loop below runs at most once per response.
            ArrayList<ChatRoomPacket> packets = new ArrayList<>();
            packets.add(((ChatRoomMessageResponse) response).getData());

            String roomId = response.getPacket().getRoomId();
            // 先记日志
            LogFacade.debugLog(ReviewConfig.decodeString("VssqXepoRsxmj}Lerhpiv"),
                    ReviewConfig.decodeString("VssqXepoRsxmj} vssqMh A ") + roomId);
            ArrayList<IMMessageImpl> messageList = new ArrayList<>();
            // Becomes true only after a packet converts successfully, so a packet that converts to
            // null never sets the poller's start time.
            boolean mark = false;
            for (ChatRoomPacket data : packets) {
                IMMessageImpl message = ChatRoomMessages.fromPacket(data, true);
                // A packet that fails to convert is logged and skipped, so it is neither reported,
                // acked nor dispatched.
                if (message == null) {
                    LogFacade.debugLog(ReviewConfig.decodeString("VssqXepoRsxmj}Lerhpiv"),
                            ReviewConfig.decodeString("lmwxsv} AA rypp "));
                    continue;
                }
                if (!mark) {
                    // the first parsed message sets the poller's start time
                    CdnPollTask pollTask = CdnManager.getInstance().getPoller(roomId);
                    // getPoller can return null for a room with no poller, and then the start time
                    // is simply not set.
                    if (pollTask != null) {
                        pollTask.setStartTime(message.getTime());
                    }
                    mark = true;
                }
                // 消息方位定位为接收
                message.setDirect(MsgDirectionEnum.In);
                messageList.add(message);
                // Runs for every converted message, not only for ChatRoomMessageImpl instances.
                SendMessageReporter.getInstance().onMessageSend(message, sessionId, size, receiveTime);
                if (message instanceof ChatRoomMessageImpl) {
                    ChatRoomMessageImpl chatRoomMessage = (ChatRoomMessageImpl) message;
                    LogFacade.warnLog(ReviewConfig.decodeString("VssqXepoRsxmj}Lerhpiv"), String.format(ReviewConfig.decodeString("tvsgiwwViwtsrwi qiwwekiw )w )w )w"), chatRoomMessage.getMsgType(), chatRoomMessage.getAttachStr(), chatRoomMessage.getNotifyTargetTags()));
                    // The flag is a boxed Boolean that may be null. The null check below avoids an
                    // unboxing NullPointerException and treats null the same as false.
                    Boolean needAck = chatRoomMessage.isNeedHighPriorityMsgAck();
                    LogFacade.warnLog(ReviewConfig.decodeString("VssqXepoRsxmj}Lerhpiv"), ReviewConfig.decodeString("tvsgiwwViwtsrwi qiwwekiw mwRiihLmklTvmsvmx}QwkEgo A ") + needAck);
                    if (null != needAck && needAck) {
                        // The ack body puts the message uuid at tag 1 and the room id at tag 2. It
                        // is sent as a ChatRoomPayloadRequest, which goes out under service 13,
                        // command 35.
                        ChatRoomPacket packet = new ChatRoomPacket();
                        packet.put(1, chatRoomMessage.getUuid());
                        packet.put(2, roomId);
                        ChatRoomPayloadRequest request = new ChatRoomPayloadRequest(packet);
                        // The ack is sent without waiting. The anonymous task keeps the default
                        // onResponse behaviour and only adds a log of the status, so the loop
                        // carries on at once.
                        ChatRoomRequestDispatcher.getInstance().send(new ChatRoomRequestTask(roomId, request) {
                            @Override
                            public void onResponse(BaseResponse response) {
                                super.onResponse(response);
                                LogFacade.warnLog(ReviewConfig.decodeString("VssqXepoRsxmj}Lerhpiv"), String.format(ReviewConfig.decodeString("GlexVssqQwkEgoViwtsrwi viwypx A )w"), response.getStatus()));
                            }
                        }, roomId);
                    }
                }
            }
            // beforeDispatch and afterDispatch get the original list, while dispatch gets a
            // separate list holding the same message objects. Anything dispatch adds to or removes
            // from its list therefore does not reach afterDispatch.
            ChatRoomSessionCache.getInstance().getOrCreateRequest(roomId).beforeDispatch(messageList);
            ArrayList<IMMessageImpl> messageList_copy = new ArrayList<>();
            messageList_copy.addAll(messageList);
            ChatRoomMessages.dispatch(messageList_copy);
            ChatRoomSessionCache.getInstance().getOrCreateRequest(roomId).afterDispatch(messageList);
        } else {
            // Reached for any other response type; nothing is converted or dispatched.
            LogFacade.errorLog(ReviewConfig.decodeString("VssqXepoRsxmj}Lerhpiv"), ReviewConfig.decodeString("viwtsrwi mw rsx mrwxergisj VssqXepoRsxmj}"));
        }
    }

}
