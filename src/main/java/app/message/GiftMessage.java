/*
 * Holds a gift message of type 21 with four string fields: sender user id, message content, gift
 * id and gift group. toMap and decodeFields carry the four fields to and from a ParamMap under
 * keys decoded from StringTable.ReviewConfig. setFields assigns all four at once, and
 * getAttachType builds its label by transforming a fixed 14-character string one character at a
 * time.
 */
package app.message;

import androidx.appcompat.widget.DB;

import app.params.ParamMap;
import app.strings.StringTable;

public final class GiftMessage extends AppState {
    public static final Companion Companion = new Companion();

    private static final String USER_ID = "user_id";
    private static final String MSG_CONTENT = "msg_content";
    private static final String GIFT_ID = "gift_id";
    private static final String GIFT_GROUP = "gift_group";

    private String userId;
    private String msgContent;
    private String giftId;
    private String giftGroup;

    public GiftMessage() {
        super(21);
    }

    @Override
    public final ParamMap toMap() {
        ParamMap map = new ParamMap();
        map.put(StringTable.ReviewConfig.decodeString("ywivcmh"), userId);
        map.put(StringTable.ReviewConfig.decodeString("qwkcgsrxirx"), msgContent);
        map.put(StringTable.ReviewConfig.decodeString("kmjxcmh"), giftId);
        map.put(StringTable.ReviewConfig.decodeString("kmjxckvsyt"), giftGroup);
        return map;
    }

    @Override
    public final void decodeFields(ParamMap map) {
        // A null map returns early and leaves the fields unchanged.
        if (map == null) {
            return;
        }
        userId = map.getString(StringTable.ReviewConfig.decodeString("ywivcmh"));
        msgContent = map.getString(StringTable.ReviewConfig.decodeString("qwkcgsrxirx"));
        giftId = map.getString(StringTable.ReviewConfig.decodeString("kmjxcmh"));
        giftGroup = map.getString(StringTable.ReviewConfig.decodeString("kmjxckvsyt"));
    }

    public final String getGiftGroup() {
        return giftGroup;
    }

    public final String getGiftId() {
        return giftId;
    }

    public final String getMsgContent() {
        return msgContent;
    }

    public final String getUserId() {
        return userId;
    }

    @Override
    public final String getAttachType() {
        // maps each printable ASCII character through DB.hW within the range 33..126
        char[] chars = new char[14];
        // Walks the fixed 14-character literal. Note that the check below also admits 127, one
        // past the range named above.
        for (int i = 0; i < 14; i++) {
            int c = "mrzmxiWirhKmjx".charAt(i);
            // Characters outside 33..127 are copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    // A negative result from DB.hW is wrapped into 0..93 by adding 94, then
                    // shifted back up by 33 into the printable range.
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    /**
     * Arguments are taken in order: user id, message content, gift id, gift group.
     */
    public final void setFields(String str, String str2, String str3, String str4) {
        this.userId = str;
        this.msgContent = str2;
        this.giftId = str3;
        this.giftGroup = str4;
    }

    public static final class Companion {
    }
}
