/*
 * Builds the constant tag once, at class load, by passing each character of a fixed 13-character
 * string through a shift and combining the result with a second fixed string through
 * LayoutUtils.concat.
 */
package gaze;

import app.game.LayoutUtils;

import androidx.appcompat.widget.DB;

public final class GazeConstants {
    public static final String tag;

    static {
        // Shift each printable ASCII character back into range to decode the text
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "MKe~iPmwxiriv".charAt(i);
            // Characters outside 33 to 127 pass through unchanged; a negative shift result gets 94
            // added before the offset of 33 is restored.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        tag = LayoutUtils.concat(chars, "GE#");
    }
}
