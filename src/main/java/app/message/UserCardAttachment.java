/*
 * Attachment of type 11 carrying a user's id, nickname and message content, plus a NimChatUserInfo
 * built from a nested map. populate fills the fields locally, and toMap writes them under
 * ReviewConfig.decodeString keys. decodeFields reads the three strings under the same keys and
 * rebuilds the info object from six nested entries. toString joins id, nickname and content into
 * one line.
 */
package app.message;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;

import app.strings.ReviewConfig;
import json.ParamMap;

public final class UserCardAttachment extends TypedAttachment {
    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String MSG_CONTENT = "msg_content";
    private static final String USER_INFO = "personal_decorations";
    private String userId;
    private String nickName;
    private String msgContent;
    private NimChatUserInfo userInfo;
    public static final Companion Companion = new Companion();

    public UserCardAttachment() {
        super(11);
    }

    // Getters
    public final String getMsgContent() { return msgContent; }
    public final String getNickName() { return nickName; }
    public final String getUserId() { return userId; }
    public final NimChatUserInfo getUserInfo() { return userInfo; }

    @Override
    public final String getAttachType() {
        // Builds a fixed 7-character label anew on each call through the shared per-character
        // transform.
        char[] decoded = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "eyxsQwk".charAt(i);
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

    // Sets all fields at once
    public final void populate(String userId, String nickName, String msgContent, NimChatUserInfo userInfo) {
        this.userId = userId;
        this.nickName = nickName;
        this.msgContent = msgContent;
        this.userInfo = userInfo;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix, id and nickname go through the builder first; msgContent and ')' are passed
        // with it to the final call, whose result is returned.
        builder.append(ReviewConfig.decodeString("EyxsQwkExxeglqirx,ywivMhA"));
        unnamed.StringBuilderHelper.appendValue(builder, userId, "0 rmgoReqiA");
        unnamed.StringBuilderHelper.appendValue(builder, nickName, "0 qwkGsrxirxA");
        return androidx.appcompat.view.menu.al_2.al(builder, msgContent, ')');
    }

    // Encodes this into param map
    @Override
    public final ParamMap toMap() {
        ParamMap params = new ParamMap();
        params.put(ReviewConfig.decodeString("ywivcmh"), userId);
        params.put(ReviewConfig.decodeString("ywivcrmgoreqi"), nickName);
        params.put(ReviewConfig.decodeString("qwkcgsrxirx"), msgContent);
        // userInfo is put as the object itself and is not converted to a map here.
        params.put(ReviewConfig.decodeString("tivwsrepchigsvexmsrw"), userInfo);
        return params;
    }

    // Decodes fields from param map
    @Override
    public final void decodeFields(ParamMap map) {
        // A null map leaves every field unchanged.
        if (map != null) {
            userId = map.getString(ReviewConfig.decodeString("ywivcmh"));
            nickName = map.getString(ReviewConfig.decodeString("ywivcrmgoreqi"));
            msgContent = map.getString(ReviewConfig.decodeString("qwkcgsrxirx"));
            ParamMap infoMap = map.getMap(ReviewConfig.decodeString("tivwsrepchigsvexmsrw"));
            NimChatUserInfo info;
            // Without the nested map, userInfo is reset to null even if populate set it earlier.
            if (infoMap != null) {
                String firstValue = infoMap.getString(ReviewConfig.decodeString("ymh"));
                // Only the first value gets a replacement when it is missing; the others may reach
                // the constructor as null.
                if (firstValue == null) firstValue = ReviewConfig.decodeString("");
                String secondValue = infoMap.getString(ReviewConfig.decodeString("rmgoReqi"));
                String thirdValue = infoMap.getString(ReviewConfig.decodeString("yx}ti"));
                String fourthValue = infoMap.getString(ReviewConfig.decodeString("gewlPizip"));
                String fifthValue = infoMap.getString(ReviewConfig.decodeString("wtigmiPizip"));
                String sixthValue = infoMap.getString(ReviewConfig.decodeString("kirhiv"));
                // The argument order differs from the reading order: the fifth value goes in the
                // fourth slot and the fourth value in the fifth, then come three nulls, the sixth
                // value and false.
                info = new NimChatUserInfo(firstValue, secondValue, thirdValue, fifthValue, fourthValue, null, null, null, sixthValue, false);
            } else {
                info = null;
            }
            userInfo = info;
        }
    }

    /**
     * Empty holder reached through the static Companion field.
     */
    public static final class Companion {
    }
}
