/*
 * Reads the default display's height in pixels through a system service whose name is rebuilt at
 * call time by shifting each character of a literal. The result is cast to WindowManager.
 * BRAND_LOWER is computed once when the class loads. The screenWidth and screenHeight fields are
 * not written here.
 */
package overlay;

import android.content.ContextWrapper;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

public final class DeviceInfo2 {

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Locale.ROOT keeps the lowercasing independent of the device language.
     */
    public static final String BRAND_LOWER = Build.BRAND.toLowerCase(Locale.ROOT);

    public static final int getScreenHeight(ContextWrapper contextWrapper) {
        // Shift each printable character back within the 33..126 range.
        char[] chars = new char[6];
        // Each char in 33..127 loses 37, is reduced modulo 94 and is offset by 33; for example 33
        // gives -4, then 90, then 123. A char outside that range, such as a space, is copied
        // unchanged.
        for (int index = 0; index < 6; index++) {
            int c = "{mrhs{".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the dividend's sign, so a negative remainder is lifted by 94 into
                // 0..93.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String serviceName = new String(chars);
        Display defaultDisplay = ((WindowManager) contextWrapper.getSystemService(serviceName)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
