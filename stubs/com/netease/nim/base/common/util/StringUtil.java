// Stand-in for the IM UI kit's StringUtil (com.netease.nim.base.common.util), which no registry
// serves: text helpers of the chat input.
package com.netease.nim.base.common.util;

public final class StringUtil {
    private StringUtil() {
    }

    /** The text without its whitespace (spaces, tabs, line breaks); null stays null. */
    public static String removeBlanks(String content) {
        if (content == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(content.length());
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (!Character.isWhitespace(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
