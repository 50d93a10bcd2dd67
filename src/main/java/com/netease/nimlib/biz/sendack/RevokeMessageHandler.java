/*
 * Routes revoke-related server responses down five paths. Batch and single sync results become
 * MessageRevokeInfo objects that are returned through reply. Acks and responses to a revoke
 * request complete the pending request's Transaction with the server status. Online notifications
 * go to observers through ServiceObserverNotifier. In every path that builds MessageRevokeInfo,
 * type 0 keeps the raw content as the body, and type 1 has its JSON content parsed by
 * parseRevokeNotification into a RevokeMsgNotification, using the session that parseSessionId
 * extracts.
 */
package com.netease.nimlib.biz.sendack;

import strings.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.biz.dispatch.BaseHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.message.RevokeAckResponse;
import com.netease.nimlib.biz.response.message.RevokeNotifyResponse;
import com.netease.nimlib.event.ServiceObserverNotifier;
import com.netease.nimlib.event.Transaction;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.RevokeType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageRevokeInfo;
import com.netease.nimlib.session.MessageRevokeSyncResult;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeMessageHandler extends BaseHandler {

    @Override
    public void handle(BaseResponse response) {
        // A failed response of any subtype is answered with a null result and never reaches the
        // type dispatch below.
        if (!response.isOk()) {
            reply(response, null);
            return;
        }

        if (response instanceof com.netease.nimlib.biz.response.message.SyncRevokeMessagesResponse) { //历史消息同步批量撤回
            onSyncRevokeMessages((com.netease.nimlib.biz.response.message.SyncRevokeMessagesResponse) response);
        } else if (response instanceof com.netease.nimlib.biz.response.message.SyncRevokeMessageResponse) { //同步单条撤回
            onSyncRevokeMessage((com.netease.nimlib.biz.response.message.SyncRevokeMessageResponse) response);
        } else if (response instanceof RevokeAckResponse) {
            onRevokeAck((RevokeAckResponse) response);
        } else if (response instanceof com.netease.nimlib.biz.response.message.RevokeMessageResponse) {
            onRevokeResponse((com.netease.nimlib.biz.response.message.RevokeMessageResponse) response);
        } else if (response instanceof RevokeNotifyResponse) { //在线实时通知撤回
            onRevokeNotify((RevokeNotifyResponse) response);
        }
    }

    /**
     * 历史消息同步批量撤回
     */
    private void onSyncRevokeMessages(com.netease.nimlib.biz.response.message.SyncRevokeMessagesResponse response) {
        // The synced flag is true only when header field 5 equals the decoded constant; any other
        // value gives false.
        boolean synced = StringDecoder.decodeString("5").equals(response.getHeader().getString(5));
        List<ChatRoomPacket> packets = response.getPackets();
        // Pre-sized to the packet count. The list is typed as RecentSession but is filled with
        // MessageRevokeInfo entries.
        ArrayList<RecentSession> notifications = new ArrayList<RecentSession>(packets.size());
        for (ChatRoomPacket packet : packets) {
            String from = packet.getString(1);
            // Field 2 carries the time as a decimal string. Long.parseLong throws
            // NumberFormatException on a null or non-numeric value, which aborts the whole batch
            // before any reply.
            long time = Long.parseLong(packet.getString(2));
            String to = packet.getString(3);
            int type = packet.getInteger(5);

            // Types other than 0 and 1 keep this default content and a null attach.
            String content = StringDecoder.decodeString("");
            RevokeMsgNotification attach = null;
            if (type == 0) { // 普通撤回携带自定义字段
                content = packet.getString(4);
            } else if (type == 1) {
                // For type 1 the sender field is read as a session key, so it must have the type
                // and id parts that parseSessionId splits on.
                Pair<SessionTypeEnum, String> sessionIdInMsg = parseSessionId(from);
                attach = parseRevokeNotification(sessionIdInMsg, packet.getString(4));
            }

            MessageRevokeInfo message = new MessageRevokeInfo(from, time, to, content, type, attach);
            notifications.add(message);
        }
        // An empty packet list still produces a result, carrying the synced flag and an empty
        // list.
        MessageRevokeSyncResult queryResponse = new MessageRevokeSyncResult(synced, notifications);
        reply(response, queryResponse);
    }

    /**
     * 同步单条撤回
     */
    private void onSyncRevokeMessage(com.netease.nimlib.biz.response.message.SyncRevokeMessageResponse response) {
        String sessionId = response.getSessionId();
        long time = response.getTime();
        String idClient = response.getClientId();
        String content = response.getContent();
        // The type field is named status here; it follows the same 0/1 rule as the batch path.
        int status = response.getType();

        String body = "";
        RevokeMsgNotification attach = null;
        if (status == 0) {
            body = content;
        } else if (status == 1) {
            Pair<SessionTypeEnum, String> sessionIdInMsg = parseSessionId(sessionId);
            attach = parseRevokeNotification(sessionIdInMsg, content);
        }

        // The argument order matches the batch path: the session id fills the from slot and the
        // client id fills the to slot.
        MessageRevokeInfo message = new MessageRevokeInfo(sessionId, time, idClient, body, status, attach);

        // A single sync is replied to the caller directly, while an online notify with the same
        // fields goes to observers instead.
        reply(response, message);
    }

    /**
     * Completes the pending request's Transaction with the server status as its code; no data is
     * attached.
     */
    private void onRevokeAck(RevokeAckResponse response) {
        ((Transaction) getRequest(response).getTransaction()).setCode(response.getStatus()).dispatch();
    }

    /**
     * Handled the same way as onRevokeAck, for the revoke request's own response.
     */
    private void onRevokeResponse(com.netease.nimlib.biz.response.message.RevokeMessageResponse response) {
        ((Transaction) getRequest(response).getTransaction()).setCode(response.getStatus()).dispatch();
    }

    /**
     * 在线实时通知撤回
     */
    private void onRevokeNotify(RevokeNotifyResponse response) {
        String sessionId = response.getSessionId();
        long time = response.getTime();
        String idClient = response.getClientId();
        String content = response.getContent();
        int status = response.getType();

        String body = "";
        RevokeMsgNotification attach = null;
        if (status == 0) {
            body = content;
        } else if (status == 1) {
            Pair<SessionTypeEnum, String> sessionIdInMsg = parseSessionId(sessionId);
            attach = parseRevokeNotification(sessionIdInMsg, content);
        }

        MessageRevokeInfo message = new MessageRevokeInfo(sessionId, time, idClient, body, status, attach);
        // No reply is sent here; the result reaches only registered observers.
        ServiceObserverNotifier.notifyMsgS(message);
    }

    /**
     * Malformed JSON returns null, so the caller still builds a MessageRevokeInfo, just with a
     * null attach. All keys are numeric strings such as "10" and "14".
     */
    private RevokeMsgNotification parseRevokeNotification(Pair<SessionTypeEnum, String> sessionIdInMsg, String content) {
        JSONObject object = null;
        try {
            object = new JSONObject(content);
        } catch (JSONException e) {
            return null;
        }
        // optString returns an empty string when key 10 is absent, and in that case no database
        // lookup happens.
        String uuid = object.optString(String.valueOf(10));
        IMMessageImpl message = null;
        if (!TextUtils.isEmpty(uuid)) {
            message = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
        }
        // Runs when the uuid is empty or no stored message matches. A placeholder message is built
        // in the session from sessionIdInMsg and filled from the JSON. Missing keys give "" or 0
        // through optString and optLong, and the possibly empty uuid is kept.
        if (message == null) {
            long time = object.optLong(String.valueOf(14));
            message = (IMMessageImpl) MessageBuilder.createEmptyMessage(sessionIdInMsg.second, sessionIdInMsg.first, time);

            String fromNick = object.optString(String.valueOf(3));
            message.setFromAccount(fromNick);
            String body = object.optString(String.valueOf(4));
            message.setContent(body);
            String pushPayLoadStr = object.optString(String.valueOf(9));
            message.setPushPayloadStr(pushPayLoadStr);
            message.setUuid(uuid);
            long serverId = object.optLong(String.valueOf(11));
            message.setServerId(serverId);
        }
        // The description and the last constructor argument are decoded constants, and the int
        // argument is fixed at 0.
        String desc = StringDecoder.decodeString("");
        String fromNickInMessage = object.optString(String.valueOf(16));
        String opId = object.optString(String.valueOf(8));
        // Key 1 selects the RevokeType; optInt gives 0 when the key is absent.
        RevokeType type = RevokeType.typeOfValue(object.optInt(String.valueOf(1)));
        RevokeMsgNotification attach = new RevokeMsgNotification(message, desc, fromNickInMessage, opId, 0, type, StringDecoder.decodeString(""));
        return attach;
    }

    /**
     * Token 0 names the session type and token 1 the id. Empty input returns a null type with an
     * empty id. Fewer than two tokens returns a null type with a decoded constant id. An
     * unrecognised token 0 keeps the type null but still returns token 1 as the id.
     */
    public Pair<SessionTypeEnum, String> parseSessionId(String from) {
        SessionTypeEnum sessionType = null;
        if (TextUtils.isEmpty(from)) {
            return new Pair<SessionTypeEnum, String>(sessionType, "");
        }
        // String.split treats the decoded separator as a regular expression.
        String tokens[] = from.split(StringDecoder.decodeString("`\""));
        if (tokens.length < 2) {
            return new Pair<SessionTypeEnum, String>(sessionType, StringDecoder.decodeString(""));
        }
        String typeStr = tokens[0];
        if (typeStr.equals(StringDecoder.decodeString("xieq"))) {
            sessionType = SessionTypeEnum.Team;
        } else if (typeStr.equals(StringDecoder.decodeString("wytivcxieq"))) {
            sessionType = SessionTypeEnum.SUPER_TEAM;
        } else if (typeStr.equals(StringDecoder.decodeString("t6t"))) {
            sessionType = SessionTypeEnum.P2P;
        }
        // Tokens after the second are ignored.
        String id = tokens[1];
        return new Pair<SessionTypeEnum, String>(sessionType, id);
    }
}
