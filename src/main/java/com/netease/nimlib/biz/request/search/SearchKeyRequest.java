/*
 * Collects search keys built from an account id and a session type, then writes them as one
 * collection under service 7, command 9. Keys are added one at a time with addKey, isEmpty reports
 * whether any have been added yet, and packRequest writes whatever keys exist when it is called.
 * Each key is a decoded prefix for the session type followed by the account id.
 */
package com.netease.nimlib.biz.request.search;

import androidx.appcompat.widget.DB;

import app.account.LongFieldAppender;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.codec.PacketUtil;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyRequest extends BaseRequest {
    private List<String> keys;

    public SearchKeyRequest() {
        // The list starts empty with capacity one. Keys build up with each addKey call and are
        // never removed.
        this.keys = new ArrayList<String>(1);
    }

    @Override
    public PacketWriter packRequest() {
        PacketWriter writer = new PacketWriter();
        PacketUtil.writeCollection(writer, keys);
        return writer;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public void addKey(String accid, SessionTypeEnum sessionType) {
        // The prefix comes first and then accid. If the type is unsupported, getKeyPrefix throws
        // before anything is added. Duplicates are kept, so adding the same pair twice stores two
        // equal keys.
        String key = LongFieldAppender.concat(new StringBuilder(), getKeyPrefix(sessionType), accid);
        keys.add(key);
    }

    /**
     * Only P2P, Team and Ysf have prefixes. Any other type, null included, fails every comparison
     * and raises IllegalArgumentException.
     */
    private String getKeyPrefix(SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            return decode("t6t\"");

        } else if (sessionType == SessionTypeEnum.Team) {
            return decode("xieq\"");

        } else if (sessionType == SessionTypeEnum.Ysf) {
            return decode("}wj\"");

        } else {
            throw new IllegalArgumentException(decode("srp} wyttsvx t6t erh xieq2"));
        }
    }

    /**
     * Decodes an embedded string constant character by character.
     */
    private static String decode(String encoded) {
        // Codes 33 to 127 are mapped by DB.hW, a negative result is raised by 94, and then 33 is
        // added back. All other characters are copied as they are.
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
    public byte getServiceId() {
        return 0x7;
    }

    @Override
    public byte getCommandId() {
        return 0x9;
    }
}
