/*
 * Base for events described by a name and a map of string fields. toString joins the name, a fixed
 * four-character separator and the map's own string form. Subclasses supply both parts.
 */
package metrics;

import androidx.appcompat.widget.DB;

import java.util.Map;

public abstract class Event2 {
    public abstract Map<String, String> fields();

    public abstract String name();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(name());
        // decode the obfuscated separator by rotating printable characters
        char[] cs = new char[4];
        for (int i = 0; i < 4; i++) {
            // Both spaces are code 32, below the range, so they are copied unchanged; only the
            // middle two characters are mapped.
            int charAt = " 1B ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return builder.append(new String(cs)).append(fields()).toString();
    }
}
