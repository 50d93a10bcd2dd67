/*
 * Holds process-wide statics: a shared Marker instance, a volatile initialized flag, and a tag
 * built once at class load by shifting a fixed 34-character string and combining it through
 * LayoutUtils.concat.
 */
package gartatia.lifecycle;

import androidx.appcompat.widget.DB;

import app.game.LayoutUtils;

public final class Globals {
    public static final Marker marker = new Marker();

    public static final String tag;
    /**
     * volatile, so a write on one thread is seen by reads on any other.
     */
    public volatile static boolean initialized;

    static {
        // Shift each printable ASCII character back into range to decode the text
        char[] chars = new char[34];
        for (int i = 0; i < 34; i++) {
            int c = "KsphirI}iPmjig}gpiS{rivMrmxmepm~iv".charAt(i);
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

    public static final class Marker {
    }
}
