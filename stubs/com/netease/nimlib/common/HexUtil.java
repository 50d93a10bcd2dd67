// Stand-in for the IM SDK's hex helper (the SDK is not served in a usable version), with the
// members the tree's packet tracer calls: bytes written as two lower-case hex digits each.
package com.netease.nimlib.common;

public final class HexUtil {
    private HexUtil() {
    }

    public static String toHex(byte[] bytes) {
        return bytes == null ? null : toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return null;
        }
        int end = Math.min(bytes.length, offset + length);
        StringBuilder builder = new StringBuilder(Math.max(0, end - offset) * 2);
        for (int i = offset; i < end; i++) {
            builder.append(Character.forDigit((bytes[i] >> 4) & 15, 16));
            builder.append(Character.forDigit(bytes[i] & 15, 16));
        }
        return builder.toString();
    }
}
