/*
 * Holds one shared instance with a native method that takes three file path strings and returns an
 * int. When the class loads, a static block builds a four-character name and passes it to
 * LogDispatcher.configure.
 */
package com.melvinor.patch;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

public final class PatchUtils {
    public static final PatchUtils INSTANCE = new PatchUtils();

    static {
        // Decode the obfuscated name passed to the dispatcher
        char[] nameChars = new char[4];
        for (int i = 0; i < 4; i++) {
            int c = "oxze".charAt(i);
            // Codes 33..127 go through DB.hW and are wrapped back into the range starting at 33.
            // Any other character is copied as is.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            nameChars[i] = (char) c;
        }
        LogDispatcher.configure(nameChars);
    }

    private PatchUtils() {
    }

    /**
     * The body is native, so a Java caller gets only the int that the native code returns.
     */
    public final native int jct(String oldFile, String newFile, String patchFile);
}
