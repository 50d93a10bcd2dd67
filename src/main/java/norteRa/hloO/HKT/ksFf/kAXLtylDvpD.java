/*
 * Declares six native entry points whose bodies live outside Java. When the class loads, it builds
 * a seven-character array from a fixed string and hands it to LogDispatcher.dispatch.
 */
package norteRa.hloO.HKT.ksFf;

import androidx.appcompat.widget.DB;

import logging.LogDispatcher;

public final class kAXLtylDvpD {
    public static final native void LtYb(boolean flag, int number, double value, float factor);

    public static final native void WRaXRfAh(int value);

    public static final native void YTalawF(long id, double first, double second);

    public static final native void Gtwg(long id, String text, double value);

    public static final native void hxqRyc(long id);

    public static final native void ppupPqzq(float factor, long id, boolean flag);

    static {
        // Shift printable ASCII characters before handing them on
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "~PYXxU7".charAt(i);
            // Only codes 33 to 127 go through the shift. Any other character is copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // The result can be negative, so adding 94 brings it back into 0..93 before the 33
                // offset is added.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // This runs once per class load, before any of the native methods can be called.
        LogDispatcher.dispatch(chars);
    }

}
