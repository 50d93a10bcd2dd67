/*
 * Runs keyword searches over a message history table in the recent-contacts database and turns
 * each result row into an NIMIndexRecord. Both public searches split the input on spaces and build
 * one SQL string: the first keyword and each later keyword are escaped with
 * SqlEscape.escapeQuoted, and the later ones are joined by a repeated connector fragment. Ordering
 * and a row limit are added last, and the text is passed to queryRecords. queryRecords reads
 * columns purely by position, so the column list that opens each query must stay in the same order
 * as those reads.
 */
package com.netease.nimlib.search;

import Builders.CharArrayAppender;

import app.strings.StringDecoder;

import android.database.Cursor;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.database.DatabaseManager;
import com.netease.nimlib.database.RecentContactsDatabase;
import com.netease.nimlib.database.base.SqlEscape;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.search.index.SearchIndexHelper;
import com.netease.nimlib.search.model.NIMIndexRecord;

import java.util.ArrayList;
import java.util.List;

public class IndexSearcher {
    /**
     * Fetched from DatabaseManager on every call rather than cached, so each query runs against
     * whatever recent database the manager holds at that moment.
     */
    private static RecentContactsDatabase getDatabase() {
        return DatabaseManager.getInstance().getRecentDatabase();
    }

    /**
     * Restricts matches to one session: the id goes through escapeSimple and the session type is
     * written as its integer value, then each keyword adds one more condition. limit is appended
     * as a plain number, so it must be a valid SQL row count.
     */
    public static List<NIMIndexRecord> searchBySession(SessionTypeEnum sessionTypeEnum, String sessionId, String keyword, int limit) {
        // An empty or blank keyword still splits into one element, the empty string, so it passes
        // this check and reaches the database.
        String[] keywords = splitKeywords(keyword);
        if (keywords != null && keywords.length >= 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("wipigx qwkx}ti0qiwwekimh0wiwwmsrx}ti0mh0xmqi0gsrxirx05 jvsq qwklmwxsv}"))
                    .append(StringDecoder.decodeString(" {livi mhA+"))
                    .append(SqlEscape.escapeSimple(sessionId))
                    .append(StringDecoder.decodeString("+"))
                    .append(StringDecoder.decodeString(" erh wiwwmsrx}tiA+"))
                    .append(sessionTypeEnum.getValue())
                    .append(StringDecoder.decodeString("+"))
                    .append(StringDecoder.decodeString(" erh gsrxirx pmoi "))
                    .append(SqlEscape.escapeQuoted(keywords[0]));
            // Each keyword after the first gets its own copy of the connector fragment decoded
            // below, giving one condition per keyword.
            if (keywords.length > 1) {
                for (int i = 1; i < keywords.length; i++) {
                    // shift printable ASCII characters back into place
                    char[] decoded = new char[18];
                    // Each character with a code from 33 to 127 is moved back by 37 within a
                    // 94-character cycle starting at 33; for code 40, 40 - 37 = 3, 3 % 94 = 3,
                    // plus 33 gives 36. Spaces (code 32) fall outside the range and pass through
                    // unchanged.
                    for (int j = 0; j < 18; j++) {
                        int c = " erh gsrxirx pmoi ".charAt(j);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            // Codes 33 to 36 go negative after the subtraction, and Java's % keeps
                            // the sign, so 94 is added to wrap them to the top of the cycle: 34
                            // gives -3, then 91, then 124.
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        decoded[j] = (char) c;
                    }
                    // The connector text goes in before the escaped keyword, so each condition
                    // reads connector first, then value.
                    CharArrayAppender.append(decoded, builder);
                    builder.append(SqlEscape.escapeQuoted(keywords[i]));
                }
            }
            // Ordering and the row limit come after every keyword condition.
            builder.append(StringDecoder.decodeString(" svhiv f} xmqi hiwg"))
                    .append(StringDecoder.decodeString(" pmqmx "))
                    .append(limit);
            return queryRecords(builder.toString());
        } else {
            return null;
        }
    }

    /**
     * Executes raw SQL and maps each row by column position: 0 subtype, 1 data id, 2 session type
     * value, 3 session id, 4 time, 5 content, 6 count. A null cursor gives an empty list, not
     * null.
     */
    private static ArrayList<NIMIndexRecord> queryRecords(String sql) {
        Cursor cursor = getDatabase().query(sql);
        if (cursor == null) {
            return new ArrayList<>();
        }
        ArrayList<NIMIndexRecord> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            int i = 0;
            NIMIndexRecord record = new NIMIndexRecord();
            // Every row gets the same fixed type 0x10000, the value toIndexRecord in
            // SearchIndexHelper also assigns.
            record.type = 0x10000L;
            record.subtype = cursor.getInt(i++);
            record.dataid = cursor.getLong(i++);
            // i is 2 after the two post-increments, and the later columns are read at fixed
            // offsets from it, 3 through 6.
            int typeVal = cursor.getInt(i);
            SessionTypeEnum sessionTypeEnum = SessionTypeEnum.typeOfValue(typeVal);
            String dataOtherId = cursor.getString(i + 1);
            // The record id is rebuilt from session type and session id through
            // SearchIndexHelper.buildIndexKey, the same two inputs buildKey uses for messages
            // being indexed.
            String nomatchStr = SearchIndexHelper.buildIndexKey(sessionTypeEnum, dataOtherId);
            record.id = nomatchStr;
            record.time = cursor.getLong(i + 2);
            record.content = cursor.getString(i + 3);
            record.count = cursor.getInt(i + 4);
            result.add(record);
        }
        // The cursor is closed only after every row has been read.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }

    /**
     * Trims the input and splits it on the separator built below; a null keyword throws at once.
     * Because split takes a regex and the separator is one space, two adjacent spaces yield an
     * empty keyword: "a  b" gives "a", "", "b".
     */
    private static String[] splitKeywords(String keyword) {
        keyword = keyword.trim();
        // shift printable ASCII characters back into place
        char[] separator = new char[1];
        for (int i = 0; i < 1; i++) {
            int c = " ".charAt(i);
            // The only character is a space, code 32, which is below 33, so this branch is skipped
            // and the separator stays a single space.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        String nomatchStr = new String(separator);

        return keyword.split(nomatchStr);
    }

    /**
     * Searches across all sessions with the same keyword conditions as searchBySession but no
     * session filter, plus an extra clause added before the ordering.
     */
    public static List<NIMIndexRecord> searchByKeyword(String keyword, int limit) {
        String[] keywords = splitKeywords(keyword);
        if (keywords != null && keywords.length >= 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("wipigx qwkx}ti0qiwwekimh0wiwwmsrx}ti0mh0xmqi0gsrxirx0gsyrx,.- jvsq qwklmwxsv}"))
                    .append(StringDecoder.decodeString(" {livi gsrxirx pmoi "))
                    .append(SqlEscape.escapeQuoted(keywords[0]));
            if (keywords.length > 1) {
                for (int i = 1; i < keywords.length; i++) {
                    // shift printable ASCII characters back into place
                    char[] decoded = new char[18];
                    for (int j = 0; j < 18; j++) {
                        int c = " erh gsrxirx pmoi ".charAt(j);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        decoded[j] = (char) c;
                    }
                    CharArrayAppender.append(decoded, builder);
                    builder.append(SqlEscape.escapeQuoted(keywords[i]));
                }
            }
            // The extra clause must follow the last keyword condition and precede ordering and
            // limit.
            builder.append(StringDecoder.decodeString(" kvsyt f} mh lezmrk qe|,xmqi-"))
                    .append(StringDecoder.decodeString(" svhiv f} xmqi hiwg"))
                    .append(StringDecoder.decodeString(" pmqmx "))
                    .append(limit);
            return queryRecords(builder.toString());
        } else {
            return null;
        }
    }
}
