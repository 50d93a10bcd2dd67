package com.netease.nimlib.biz.sync;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.response.PacketInfo;

/**
 * Same layout and parse logic as SyncRecordList, registered for key "28". Only the log tag
 * differs.
 */
@PacketInfo(
        type = 4,
        value = {
                "28"
        }
)
public class ExtendedSyncRecordList extends SyncRecordList {
    @Override
    public String getLogTag() {
        // The array size and loop bound (28) must equal the source string length. Otherwise charAt
        // would fail or the tag would be cut short.
        char[] chars = new char[28];
        for (int idx = 0; idx < 28; idx++) {
            int code = "Qshmj}WytivXieqQwkVseqRsxmj}".charAt(idx);
            // printable ASCII characters are mapped through DB.hW, wrapping within 94 codes
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[idx] = (char) code;
        }
        return new String(chars);
    }
}
