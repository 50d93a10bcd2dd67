/*
 * Builds a keyword search request over messages in many sessions. fromConfig turns a config object
 * into constructor arguments, clamping negatives and mapping the sort order to 1 or 2. packRequest
 * writes a single tagged object with keyword, time bounds, limit and order always present. Each
 * filter list is added only when non-empty, joined into one string with a separator computed at
 * runtime.
 */
package com.netease.nimlib.biz.d.search;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgTimingFullKeywordSearchConfig;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.util.List;

/**
 * 全局搜索
 */
public class FullKeywordSearchRequest extends BaseRequest {

    private final String keyword;
    private final long fromTime;
    private final long toTime;
    private final int limit;
    private final int order;
    private final List<String> p2pList;
    private final List<String> teamList;
    private final List<String> senderList;
    private final List<MsgTypeEnum> msgTypeList;
    private final List<Integer> msgSubtypeList;

    public FullKeywordSearchRequest(String keyword, long fromTime, long toTime, int limit, int order, List<String> p2pList,
                                    List<String> teamList, List<String> senderList, List<MsgTypeEnum> msgTypeList,
                                    List<Integer> msgSubtypeList) {
        this.keyword = keyword;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.limit = limit;
        this.order = order;
        this.p2pList = p2pList;
        this.teamList = teamList;
        this.senderList = senderList;
        this.msgTypeList = msgTypeList;
        this.msgSubtypeList = msgSubtypeList;
    }

    /**
     * A null config yields null rather than a request, so callers must check before sending.
     */
    public static FullKeywordSearchRequest fromConfig(MsgTimingFullKeywordSearchConfig searchParam) {
        if (searchParam == null) {
            return null;
        }
        // The keyword is passed through CommonUtils.nullToEmpty before it is stored.
        String keyword = CommonUtils.nullToEmpty(searchParam.getKeyword());
        // Negative values are clamped to zero: fromTime -5 and msgLimit -1 both become 0, while
        // positive values pass through unchanged.
        long fromTime = Math.max(0, searchParam.getFromTime());
        long toTime = Math.max(0, searchParam.getToTime());
        int limit = Math.max(0, searchParam.getMsgLimit());
        // Only ASC maps to 1; DESC, any other value and null all map to 2.
        int order = searchParam.getOrder() == SearchOrderEnum.ASC ? 1 : 2;
        List<String> p2pList = searchParam.getP2pList();
        List<String> teamList = searchParam.getTeamList();
        List<String> senderList = searchParam.getSenderList();
        List<MsgTypeEnum> msgTypeList = searchParam.getMsgTypeList();
        List<Integer> msgSubtypeList = searchParam.getMsgSubtypeList();
        return new FullKeywordSearchRequest(keyword, fromTime, toTime, limit, order, p2pList, teamList, senderList, msgTypeList, msgSubtypeList);
    }

    @Override
    public byte getServiceId() {
        return 0x07;
    }

    @Override
    public byte getCommandId() {
        return 0x1b;
    }

    @Override
    public PacketWriter packRequest() {
        // Unlike the message requests there is no header object: one tagged object carries every
        // field.
        ChatRoomPacket params = new ChatRoomPacket();
        params.put(1, keyword);
        params.put(2, fromTime);
        params.put(3, toTime);
        params.put(5, limit);
        params.put(6, order);
        // A list is sent only when CollectionUtils.isEmpty reports it non-empty, so an unused
        // filter omits its tag instead of sending an empty string.
        if (!CollectionUtils.isEmpty(p2pList)) {
            // string decoded at runtime
            char[] decoded = new char[1];
            // The separator is built from a fixed one-character source. A character from 33 to 127
            // is passed through DB.hW and offset by 33; any other character is kept as is.
            for (int index = 0; index < 1; index++) {
                int ch = "0".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    // Adding 94 once lifts a negative result before the +33 offset. Every block
                    // below repeats the same wrap.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[index] = (char) ch;
            }
            // P2P ids become one joined string under tag 7. Teams, senders and subtypes follow the
            // same pattern under tags 8, 9 and 11.
            params.put(7, CollectionUtils.join(p2pList, new String(decoded)));
        }
        if (!CollectionUtils.isEmpty(teamList)) {
            char[] decoded = new char[1];
            for (int index = 0; index < 1; index++) {
                int ch = "0".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[index] = (char) ch;
            }
            params.put(8, CollectionUtils.join(teamList, new String(decoded)));
        }
        if (!CollectionUtils.isEmpty(senderList)) {
            char[] decoded = new char[1];
            for (int index = 0; index < 1; index++) {
                int ch = "0".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[index] = (char) ch;
            }
            params.put(9, CollectionUtils.join(senderList, new String(decoded)));
        }

        if (!CollectionUtils.isEmpty(msgTypeList)) {
            char[] decoded = new char[1];
            for (int index = 0; index < 1; index++) {
                int ch = "0".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[index] = (char) ch;
            }
            // Message types are joined by the text of their getValue() results via
            // typeValueString, not by enum names.
            params.put(10, CollectionUtils.join(msgTypeList, new String(decoded), input -> typeValueString(input)));
        }
        if (!CollectionUtils.isEmpty(msgSubtypeList)) {
            char[] decoded = new char[1];
            for (int index = 0; index < 1; index++) {
                int ch = "0".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                decoded[index] = (char) ch;
            }
            params.put(11, CollectionUtils.join(msgSubtypeList, new String(decoded)));
        }

        // The returned writer holds only this one object.
        return new PacketWriter().writeObject(params);
    }

    /**
     * Public access to the same enum-to-text conversion used for tag 10, so other code can produce
     * matching values.
     */
    public static String toTypeString(MsgTypeEnum type) {
        return typeValueString(type);
    }

    /**
     * A null type is handed to String.valueOf as null rather than having getValue called on it.
     */
    private static String typeValueString(MsgTypeEnum type) {
        return String.valueOf(type == null ? null : type.getValue());
    }
}
