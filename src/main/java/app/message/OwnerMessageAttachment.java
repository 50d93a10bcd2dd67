/*
 * Attachment of type 20 carrying four strings: a user id, the user's nickname, the owner's
 * nickname and the message content. populate sets them locally. toMap and decodeFields use the
 * same four ReviewConfig.decodeString keys, so a value written by toJson comes back into the same
 * field through CustomAttachParser's type-20 case.
 */
package app.message;

import androidx.appcompat.widget.DB;

import app.strings.ReviewConfig;
import json.ParamMap;

public final class OwnerMessageAttachment extends TypedAttachment {
    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String OWNER_NICKNAME = "owner_nickname";
    private static final String MSG_CONTENT = "msg_content";
    private String userId;
    private String userNickName;
    private String ownerNickName;
    private String msgContent;
    public static final Companion Companion = new Companion();

    public OwnerMessageAttachment() {
        super(20);
    }

    public final String getMsgContent() { return msgContent; }
    public final String getOwnerNickName() { return ownerNickName; }
    public final String getUserId() { return userId; }
    public final String getUserNickName() { return userNickName; }

    @Override
    public final String getAttachType() {
        // Builds a fixed label anew on each call by running a 13-character constant through the
        // shared per-character transform; characters outside 33 to 127 pass through unchanged.
        char[] decoded = new char[13];
        for (int i = 0; i < 13; i++) {
            int ch = "gsrxvmfyxiQwk".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[i] = (char) ch;
        }
        return new String(decoded);
    }

    /**
     * Overwrites all four fields in one call, storing each argument as given, null included.
     */
    public final void populate(String userId, String userNickName, String ownerNickName, String msgContent) {
        this.userId = userId;
        this.userNickName = userNickName;
        this.ownerNickName = ownerNickName;
        this.msgContent = msgContent;
    }

    @Override
    public final ParamMap toMap() {
        // Each value is put without a null check, and the key order matches decodeFields.
        ParamMap params = new ParamMap();
        params.put(ReviewConfig.decodeString("ywivcmh"), userId);
        params.put(ReviewConfig.decodeString("ywivcrmgoreqi"), userNickName);
        params.put(ReviewConfig.decodeString("s{rivcrmgoreqi"), ownerNickName);
        params.put(ReviewConfig.decodeString("qwkcgsrxirx"), msgContent);
        return params;
    }

    @Override
    public final void decodeFields(ParamMap map) {
        // A null map leaves all four fields unchanged.
        if (map != null) {
            userId = map.getString(ReviewConfig.decodeString("ywivcmh"));
            userNickName = map.getString(ReviewConfig.decodeString("ywivcrmgoreqi"));
            ownerNickName = map.getString(ReviewConfig.decodeString("s{rivcrmgoreqi"));
            msgContent = map.getString(ReviewConfig.decodeString("qwkcgsrxirx"));
        }
    }

    /**
     * Empty holder reached through the static Companion field; it adds no behaviour.
     */
    public static final class Companion {
    }
}
