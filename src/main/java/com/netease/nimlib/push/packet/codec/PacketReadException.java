/*
 * Unchecked exception thrown by PacketReader and PacketCompressor for truncated or malformed
 * input. The no-argument constructor builds its message with defaultMessage each time it runs.
 */
package com.netease.nimlib.push.packet.codec;

import androidx.appcompat.widget.DB;

public class PacketReadException extends RuntimeException {
    public static final long serialVersionUID = 12;

    public PacketReadException(String msg) {
        super(msg);
    }

    public PacketReadException() {
        // The message comes from a static helper because nothing that depends on the instance can
        // run before this(...) delegates.
        this(defaultMessage());
    }

    /**
     * 还原混淆的默认异常信息
     */
    private static String defaultMessage() {
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int ch = "Yrtego ivvsv".charAt(i);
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
