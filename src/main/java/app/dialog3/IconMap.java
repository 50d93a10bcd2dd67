/*
 * Holds a static icon map that is built once when the class loads. The initializer derives a key
 * string from a literal, character by character, and pairs it with R.drawable.h39 to build icons.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.R;

import java.util.Map;

public final class IconMap {
    public static final Map<String, Integer> icons;

    static {
        // Decode the obfuscated key
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "mgcgsmr".charAt(i);
            // Characters outside 33..127 skip the transform and are copied as is.
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String key = new String(chars);
        Integer icon = R.drawable.h39;
        icons = qs9.xj.OL(new kotlin.Pair<>(key, icon));
    }
}
