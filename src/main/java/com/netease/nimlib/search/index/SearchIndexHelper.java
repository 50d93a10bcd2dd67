/*
 * Builds and parses the string keys that tie a search index record to its conversation, decides
 * which messages get indexed, and converts messages into NIMIndexRecord and MsgIndexRecord
 * objects. A key is the session type's integer value, a one-character separator, then the session
 * id. buildKey and buildIndexKey write keys, while getIdPart and parseSessionType split them at
 * the first separator. The two filter arrays drive both isIndexable and the sequence-range query.
 */
package com.netease.nimlib.search.index;

import app.strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.search.model.NIMIndexRecord;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexHelper {
    /**
     * Session types whose messages may be indexed: peer-to-peer, team and super team. isIndexable
     * checks against them, and they are also passed to MsgDBHelper for range queries.
     */
    private static final int[] sessionTypes = new int[]{SessionTypeEnum.P2P.getValue(), SessionTypeEnum.Team.getValue(), SessionTypeEnum.SUPER_TEAM.getValue()};
    /**
     * Message types that may be indexed, text and custom, used in the same two places as
     * sessionTypes.
     */
    private static final int[] msgTypes = new int[]{MsgTypeEnum.text.getValue(), MsgTypeEnum.custom.getValue()};

    /**
     * Writes the type value first, then hands the one-character separator and the session id to
     * CharLoopHelper.decodeAppend to finish the key. queryRecords calls this to rebuild ids from
     * database rows.
     */
    public static String buildIndexKey(SessionTypeEnum sessionTypeEnum, String sessionId) {
        StringBuilder builder = new StringBuilder().append(sessionTypeEnum.getValue());
        // shift printable ASCII characters back into place
        char[] separator = new char[1];
        for (int i = 0; i < 1; i++) {
            int c = "c".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        return CharLoopHelper.decodeAppend(separator, builder, sessionId);
    }

    /**
     * Returns everything after the first separator, so a key made from a type value and the id
     * "abc" gives "abc". A key without the separator gives null, and a null key throws before the
     * try.
     */
    public static String getIdPart(String key) {
        char[] separator = new char[1];
        for (int i = 0; i < 1; i++) {
            int c = "c".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        String key2 = new String(separator);
        int index = key.indexOf(key2);
        if (index == -1) {
            return null;
        }
        // Any failure here is printed, logged under a tag with the exception message appended, and
        // turned into null.
        try {
            return key.substring(index + 1);
        } catch (Throwable e) {
            e.printStackTrace();

            char[] tagChars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "QwkMrhi|Liptiv".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                tagChars[i] = (char) c;
            }
            String tag = new String(tagChars);
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[37];
            for (int i = 0; i < 37; i++) {
                int c = "kixWiwwmsrMhJvsqRMQVigsvhMh ivvsv0 iA".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                messageChars[i] = (char) c;
            }

            LogFacade.errorLog(tag, builder.append(new String(messageChars)).append(e.getMessage()).toString(), e);

            return null;
        }
    }

    /**
     * Each linear scan stops at a match, so i equals the array length only when nothing matched. A
     * message must pass both the session-type check and the message-type check.
     */
    public static boolean isIndexable(IMMessageImpl message) {
        int type = message.getSessionType().getValue();
        int i = 0;
        while (i < sessionTypes.length) {
            if (sessionTypes[i] == type) {
                break;
            }
            i++;
        }
        if (i == sessionTypes.length) {
            return false;
        }
        type = message.getMsgType().getValue();
        i = 0;
        while (i < msgTypes.length) {
            if (msgTypes[i] == type) {
                break;
            }
            i++;
        }
        return i != msgTypes.length;
    }

    /**
     * Writes type value, separator and session id in that order, taking both values straight from
     * the message.
     */
    public static String buildKey(IMMessageImpl message) {
        StringBuilder builder = new StringBuilder().append(message.getSessionType().getValue());
        char[] separator = new char[1];
        for (int i = 0; i < 1; i++) {
            int c = "c".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        String key = builder
                .append(new String(separator))
                .append(message.getSessionId())
                .toString();
        return key;
    }

    /**
     * Fills every field that queryRecords sets except count, which keeps its default. The fixed
     * type 0x10000 matches the value given to rows read back from the database.
     */
    public static NIMIndexRecord toIndexRecord(IMMessageImpl message) {
        NIMIndexRecord indexRecord = new NIMIndexRecord();
        indexRecord.type = 0x10000L;
        indexRecord.subtype = message.getMsgType().getValue();
        indexRecord.dataid = message.getMessageId();
        indexRecord.id = buildKey(message);
        indexRecord.time = message.getTime();
        indexRecord.content = message.getContent();

        return indexRecord;
    }

    public static SessionTypeEnum parseSessionType(String key) {
        char[] separator = new char[1];
        // Applies the same shift as the loops elsewhere, written inline: subtract 37, take the
        // remainder by 94, wrap negatives up by 94, then add 33.
        int c = "c".charAt(0);
        if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            c = (shifted < 0 ? shifted + 94 : shifted) + 33;
        }
        separator[0] = (char) c;
        String highlightStr = new String(separator);
        // Only the text before the first separator is parsed, so a session id that itself contains
        // the separator does not affect the type.
        int index = key.indexOf(highlightStr);
        if (index == -1) {
            return null;
        }
        try {
            // A non-numeric prefix throws NumberFormatException, which is caught below; mapping an
            // unrecognised number is left to SessionTypeEnum.typeOfValue.
            int typeValue = Integer.parseInt(key.substring(0, index));
            return SessionTypeEnum.typeOfValue(typeValue);
        } catch (Throwable e) {
            e.printStackTrace();

            LogFacade.errorLog(StringDecoder.decodeString("QwkMrhi|Liptiv"), StringDecoder.decodeString("kixWiwwmsrX}tiJvsqRMQVigsvhMh ivvsv0 iA")
                    + e.getMessage(), e);

            return null;
        }
    }

    /**
     * Fetches messages whose sequence ids lie between min and max, limited to the indexable
     * session and message types, and converts each one with toIndexRecord. Returns null rather
     * than an empty list when nothing is found.
     */
    public static List<NIMIndexRecord> queryMessagesInSeqRange(long min, long max) {
        List<IMMessageImpl> messageImpls = MsgDBHelper.queryMessageListInSeqIdRange(min, max, sessionTypes, msgTypes);
        if (messageImpls == null || messageImpls.isEmpty()) {
            return null;
        }
        List<NIMIndexRecord> list = null;
        for (IMMessageImpl messageImpl : messageImpls) {
            // The list is created on the first pass; because the input is non-empty at this point,
            // the returned list is never null.
            if (list == null) {
                list = new ArrayList<>();
            }
            NIMIndexRecord indexRecord = toIndexRecord(messageImpl);
            list.add(indexRecord);
        }
        return list;
    }

    /**
     * Wraps each record together with the search text, keeping order. Null input gives null and an
     * empty list gives an empty list.
     */
    public static List<MsgIndexRecord> toMsgIndexRecords(List<NIMIndexRecord> list, String text) {
        if (list == null) {
            return null;
        }
        ArrayList<MsgIndexRecord> recordList = new ArrayList<>(list.size());
        MsgIndexRecord record = null;
        for (NIMIndexRecord indexRecord : list) {
            record = new MsgIndexRecord(indexRecord, text);
            recordList.add(record);
        }
        return recordList;
    }
}
