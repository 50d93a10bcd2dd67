/*
 * Unchecked exception that PacketWriter throws when a write would pass its capacity cap or a value
 * cannot be encoded. All instances get the same message from defaultMessage.
 */
package com.netease.nimlib.push.packet.codec;

import androidx.appcompat.widget.DB;

public class PacketWriteException extends RuntimeException {
    private static final long serialVersionUID = 1;

    public PacketWriteException() {
        // The message comes from a static helper because nothing that depends on the instance can
        // run before super(...).
        super(defaultMessage());
    }

    /**
     * 还原混淆的默认异常信息
     */
    private static String defaultMessage() {
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "TegoIvvsv".charAt(i);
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
}
