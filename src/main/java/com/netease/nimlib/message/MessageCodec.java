/*
 * Converts a chat room message between an IMMessageImpl and a text form keyed by integer field
 * tags. Encoding copies each message property into a map under a fixed numeric tag, leaving out
 * empty strings, absent options and non-positive counters, and hands the map to ExtensionCodec.
 * Decoding reads a JSON object, turns each key into an int tag and each value into a string in a
 * ChatRoomPacket, and lets MessageFactory rebuild the message from that packet. A failed JSON
 * parse yields null at both decoding levels rather than an exception.
 */
package com.netease.nimlib.message;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ai.AIProxyCodec;
import com.netease.nimlib.push.DeviceIdStore;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.constant.NIMMessageAIStatus;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageRobotInfo;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.ExtensionCodec;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.session.TimeConsumingStats;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCodec {

    /**
     * Requires an IMMessageImpl; any other IMMessage implementation fails the cast with a
     * ClassCastException.
     */
    public static String toJson(IMMessage message) {
        return ExtensionCodec.encode(buildFields((IMMessageImpl) message));
    }

    public static ChatRoomPacket parsePacket(String data) {
        try {
            ChatRoomPacket packet = new ChatRoomPacket();
            JSONObject fields = new JSONObject(data);
            // Every key must be a decimal integer; a non-numeric key makes Integer.valueOf throw
            // NumberFormatException, which the JSONException handler does not catch. Values of any
            // JSON type are stored as their string form, so a number 1 becomes "1".
            for (Iterator it = fields.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                int intKey = Integer.valueOf(key);
                packet.put(intKey, String.valueOf(fields.get(key)));
            }
            return packet;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IMMessageImpl parseMessage(String data) {
        ChatRoomPacket packet = parsePacket(data);
        // Passes a parse failure on as null instead of building a message from an empty packet.
        if (packet == null) {
            return null;
        }
        return MessageFactory.fromPacket(packet, false, false);
    }

    /**
     * Booleans become 1 or 0 throughout, except tag 65, which stores the boolean itself. Optional
     * string values are written only when non-empty, so their tags are absent from the map rather
     * than present with empty values. Insertion order does not matter, since a HashMap keeps none.
     */
    private static HashMap<Integer, Object> buildFields(IMMessageImpl msg) {
        HashMap<Integer, Object> fields = new HashMap<>();
        fields.put(0, msg.getSessionType().getValue());
        fields.put(1, msg.getSessionId());
        fields.put(2, msg.getFromAccount());
        fields.put(4, msg.getFromClientType());
        // The device id goes into tag 5 only when the session id equals the current account, that
        // is for messages whose session is the signed-in user.
        if (msg.getSessionId().equals(SdkContext.getCurrentAccount())) {
            fields.put(5, DeviceIdStore.getDeviceId());
        }
        String nick = msg.getFromNick();
        if (!TextUtils.isEmpty(nick)) {
            fields.put(6, nick);
        }
        fields.put(7, msg.getTime());
        fields.put(8, msg.getMsgType().getValue());
        String content = msg.getContent();
        if (!TextUtils.isEmpty(content)) {
            fields.put(9, content);
        }
        String attachStr = msg.getAttachStr(true);
        if (!TextUtils.isEmpty(attachStr)) {
            fields.put(10, attachStr);
        }
        fields.put(11, msg.getUuid());
        fields.put(12, msg.getServerId());

        String remoteExtensionStr = msg.getRemoteExtensionStr();
        if (!TextUtils.isEmpty(remoteExtensionStr)) {
            fields.put(15, remoteExtensionStr);
        }

        String pushPayloadStr = msg.getPushPayloadStr();
        if (!TextUtils.isEmpty(pushPayloadStr)) {
            fields.put(16, pushPayloadStr);
        }

        String pushContent = msg.getPushContent();
        if (!TextUtils.isEmpty(pushContent)) {
            fields.put(17, pushContent);
        }

        // When a push option exists, tags 18, 19 and 20 are all written; a null force-push list is
        // replaced by a built-in text constant instead of being left out.
        MemberPushOption option = msg.getMemberPushOption();
        if (option != null) {
            List<String> list = option.getForcePushList();
            String forcePushList;
            if (list == null) {
                // 就地解码内置文本
                char[] chars = new char[9];
                // Each code from 33 to 127 goes through DB.hW with 33, 4 and 94, a negative result
                // is raised by 94 and 33 is added back; other codes are kept as they are.
                for (int i = 0; i < 9; i++) {
                    int ch = "')DeppD)'".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                forcePushList = new String(chars);
            } else {
                forcePushList = ExtensionCodec.joinList(list);
            }
            fields.put(18, forcePushList);
            fields.put(19, option.getForcePushContent());
            fields.put(20, option.isForcePush() ? 1 : 0);
        }
        NIMAntiSpamOption antiSpamOption = msg.getNIMAntiSpamOption();
        // Tags 21 and 22 travel together: 21 is set to 1 only when custom anti-spam content is
        // present in 22. Tag 25 is written whenever the option exists, even if both strings are
        // empty.
        if (antiSpamOption != null) {
            if (!TextUtils.isEmpty(antiSpamOption.content)) {
                fields.put(21, 1);
                fields.put(22, antiSpamOption.content);
            }
            if (!TextUtils.isEmpty(antiSpamOption.antiSpamConfigId)) {
                fields.put(23, antiSpamOption.antiSpamConfigId);
            }
            fields.put(25, antiSpamOption.enable ? 1 : 0);
        }
        fields.put(106, msg.isInBlackList() ? 1 : 0);
        CustomMessageConfig config = msg.getConfig();
        // Without a config, tags 107, 109 and 110 are omitted entirely instead of defaulting to 1
        // or 0.
        if (config != null) {
            fields.put(107, config.enablePush ? 1 : 0);
            fields.put(109, config.enableUnreadCount ? 1 : 0);
            fields.put(110, config.enablePushNick ? 1 : 0);
        }
        fields.put(28, msg.isSessionUpdate() ? 1 : 0);
        MsgThreadOption msgThreadOption = msg.getThreadOption();
        // The ten reply and thread tags 29 to 38 are written only when isThread() returns false,
        // and in that case getThreadOption() must not return null.
        if (!msg.isThread()) {
            fields.put(29, msgThreadOption.getReplyMsgFromAccount());
            fields.put(30, msgThreadOption.getReplyMsgToAccount());
            fields.put(31, msgThreadOption.getReplyMsgTime());
            fields.put(32, msgThreadOption.getReplyMsgIdServer());
            fields.put(33, msgThreadOption.getReplyMsgIdClient());
            fields.put(34, msgThreadOption.getThreadMsgFromAccount());
            fields.put(35, msgThreadOption.getThreadMsgToAccount());
            fields.put(36, msgThreadOption.getThreadMsgTime());
            fields.put(37, msgThreadOption.getThreadMsgIdServer());
            fields.put(38, msgThreadOption.getThreadMsgIdClient());
        }
        fields.put(39, msg.isDeleted() ? 1 : 0);
        String callbackExtension = msg.getCallbackExtension();
        if (!TextUtils.isEmpty(callbackExtension)) {
            fields.put(40, callbackExtension);
        }
        int subType = msg.getSubtype();
        // Zero and negative subtypes are treated as unset and left out.
        if (subType > 0) {
            fields.put(41, subType);
        }
        String yidunAntiCheating = msg.getYidunAntiCheating();
        if (!TextUtils.isEmpty(yidunAntiCheating)) {
            fields.put(42, yidunAntiCheating);
        }
        String env = msg.getEnv();
        if (!TextUtils.isEmpty(env)) {
            fields.put(43, env);
        }
        String yidunAntiSpamExt = msg.getYidunAntiSpamExt();
        if (!TextUtils.isEmpty(yidunAntiSpamExt)) {
            fields.put(44, yidunAntiSpamExt);
        }
        String yidunAntiSpamRes = msg.getYidunAntiSpamRes();
        if (!TextUtils.isEmpty(yidunAntiSpamRes)) {
            fields.put(45, yidunAntiSpamRes);
        }
        TimeConsumingStats statistics = msg.getTimeConsumingStatistics();
        if (statistics != null) {
            // Stored as a JSON string rather than a nested object, so the tag value stays plain
            // text like the others.
            fields.put(46, statistics.toJson().toString());
        }

        MessageRobotInfo robotInfo = msg.getRobotInfo();
        if (robotInfo != null) {
            fields.put(47, robotInfo.getFunction());
            fields.put(48, robotInfo.getTopic());
            fields.put(49, robotInfo.getCustomContent());
            fields.put(50, robotInfo.getAccount());
        }


        NIMMessageAIConfig aiConfig = msg.getAIConfig();
        // Tag 55 is skipped for a null AI status, but tag 67 calls getAIStreamStatus().getValue()
        // without a check, so the stream status must be set whenever an AI config is present.
        if (aiConfig != null) {
            fields.put(56, aiConfig.getAccountId());
            NIMMessageAIStatus aiStatus = aiConfig.getAIStatus();
            if (aiStatus != null) {
                fields.put(55, aiStatus.getValue());
            }
            fields.put(65, aiConfig.isAIStream());
            fields.put(66, AIProxyCodec.ragInfoToJson(aiConfig.getAIRAGs()));
            fields.put(67, aiConfig.getAIStreamStatus().getValue());
        }
        int aiErrorCode = msg.getAIErrorCode();
        // Only positive error codes, positive modify times (tag 62) and non-empty modifier ids
        // (tag 63) are written, so a missing tag means zero or unset.
        if (aiErrorCode > 0) {
            fields.put(61, aiErrorCode);
        }
        long modifyTime = msg.getModifyTime();
        if (modifyTime > 0) {
            fields.put(62, modifyTime);
        }
        String modifyAccountId = msg.getModifyAccountId();
        if (!TextUtils.isEmpty(modifyAccountId)) {
            fields.put(63, modifyAccountId);
        }
        return fields;
    }
}
