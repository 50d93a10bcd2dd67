/*
 * Carries a full message search: a keyword, a time window, session and message limits, a sort
 * order and optional filter lists. fromConfig turns a MsgFullKeywordSearchConfig into these final
 * fields, clamping negative numbers and defaulting a null keyword. packRequest writes the six
 * scalar values to tags 1 to 6, and it joins each non-empty filter list into one string for tags 7
 * to 11. The request goes to service 7, command 26.
 */
package com.netease.nimlib.biz.request.search;

import app.dispatch.ModeDispatcherA;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgFullKeywordSearchConfig;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.util.List;

public class KeywordSearchRequest extends BaseRequest {

    private final String keyword;

    private final long fromTime;
    private final long toTime;

    private final int sessionLimit;
    private final int msgLimit;

    /**
     * fromConfig sets this to 1 for ascending and 2 otherwise.
     */
    private final int order;

    /**
     * The filter lists are kept as the references handed in, and packRequest skips those that
     * CollectionUtils reports as empty.
     */
    private final List<String> p2pList;
    private final List<String> teamList;
    private final List<String> senderList;
    private final List<MsgTypeEnum> msgTypeList;
    private final List<Integer> msgSubtypeList;

    public KeywordSearchRequest(String keyword, long fromTime, long toTime, int sessionLimit, int msgLimit, int order,
            List<String> p2pList, List<String> teamList, List<String> senderList, List<MsgTypeEnum> msgTypeList,
            List<Integer> msgSubtypeList) {
        this.keyword = keyword;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.sessionLimit = sessionLimit;
        this.msgLimit = msgLimit;
        this.order = order;
        this.p2pList = p2pList;
        this.teamList = teamList;
        this.senderList = senderList;
        this.msgTypeList = msgTypeList;
        this.msgSubtypeList = msgSubtypeList;
    }

    public static KeywordSearchRequest fromConfig(MsgFullKeywordSearchConfig config) {
        // A null config returns null, not an empty request, so a caller must check the result
        // before using it.
        if (config == null) {
            return null;
        }

        // A null keyword is replaced through nullToEmpty, so tag 1 always carries a string.
        String keyword = CommonUtils.nullToEmpty(config.getKeyword());

        // Negative times and limits are clamped to 0. For example, a fromTime of -5 is sent as 0,
        // while 1000 stays 1000.
        long fromTime = Math.max(0, config.getFromTime());
        long toTime = Math.max(0, config.getToTime());

        int sessionLimit = Math.max(0, config.getSessionLimit());
        int msgLimit = Math.max(0, config.getMsgLimit());

        int order = config.isAsc() ? 1 : 2;

        List<String> p2pList = config.getP2pList();
        List<String> teamList = config.getTeamList();
        List<String> senderList = config.getSenderList();
        List<MsgTypeEnum> msgTypeList = config.getMsgTypeList();
        List<Integer> msgSubtypeList = config.getMsgSubtypeList();

        return new KeywordSearchRequest(keyword, fromTime, toTime, sessionLimit, msgLimit, order, p2pList, teamList, senderList, msgTypeList, msgSubtypeList);
    }

    // static entry point for the message type mapping callback
    public static String typeValueOf(MsgTypeEnum msgType) {
        return typeValue(msgType);
    }

    private static String typeValue(MsgTypeEnum msgType) {
        // The ternary has type Integer, so a null type goes through String.valueOf(Object) and
        // becomes the text "null". Otherwise the enum's int value is used, so a getValue of 3
        // becomes "3".
        return String.valueOf(msgType == null ? null : Integer.valueOf(msgType.getValue()));
    }

    /**
     * Decodes an embedded string constant character by character.
     */
    private static String decode(String encoded) {
        // This is the same per-character mapping used in the other requests: codes 33 to 127 go
        // through DB.hW, a negative result gets 94 added, and then 33 is added back. Other
        // characters are kept.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    @Override
    public PacketWriter packRequest() {
        ChatRoomPacket packet = new ChatRoomPacket();
        packet.put(1, keyword);
        packet.put(2, fromTime);
        packet.put(3, toTime);
        packet.put(4, sessionLimit);
        packet.put(5, msgLimit);
        packet.put(6, order);
        // A list is sent only when it has elements, joined into a single string with the decoded
        // separator. A list that counts as empty leaves its tag absent rather than sending an
        // empty string.
        if (!CollectionUtils.isEmpty(p2pList)) {
            packet.put(7, CollectionUtils.join(p2pList, decode("0")));
        }
        if (!CollectionUtils.isEmpty(teamList)) {
            packet.put(8, CollectionUtils.join(teamList, decode("0")));
        }
        if (!CollectionUtils.isEmpty(senderList)) {
            packet.put(9, CollectionUtils.join(senderList, decode("0")));
        }
        if (!CollectionUtils.isEmpty(msgTypeList)) {
            // Message types use the same separator, but they are passed through a ModeDispatcherA
            // mapper instead of using their default text.
            packet.put(10, CollectionUtils.join(msgTypeList, decode("0"), new ModeDispatcherA(5)));
        }
        if (!CollectionUtils.isEmpty(msgSubtypeList)) {
            packet.put(11, CollectionUtils.join(msgSubtypeList, decode("0")));
        }
        return new PacketWriter().writeObject(packet);
    }

    @Override
    public byte getServiceId() {
        return 0x7;
    }

    @Override
    public byte getCommandId() {
        return 0x1a;
    }
}
