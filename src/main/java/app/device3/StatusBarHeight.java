/*
 * Returns the status bar height in pixels, choosing one of two resource-id lookups based on
 * RomDetector.matchesManufacturer. When it matches, the id comes from Resources.getIdentifier with
 * three names. Otherwise a class is loaded by a name rebuilt from a shifted string and
 * instantiated, and its public status_bar_height field is parsed as the id. Either id is resolved
 * with getDimensionPixelSize only when positive; a missing id or any exception gives 0.
 */
package app.device3;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public final class StatusBarHeight {

    static {
        float density = Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        if (RomDetector.matchesManufacturer()) {
            int resourceId = context.getResources().getIdentifier(
                    ReviewConfig.decodeString("wxexywcfevclimklx"),
                    ReviewConfig.decodeString("hmqir"),
                    ReviewConfig.decodeString("erhvsmh")
            );

            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }

            return 0;
        }

        try {
            // decode the class name by shifting printable characters
            char[] chars = new char[28];
            for (int i = 0; i < 28; i++) {
                int ch = "gsq2erhvsmh2mrxivrep2V(hmqir".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    // Each code in 33 to 127 moves down by 37 and wraps into 94 values starting at
                    // 33; for example, 33 becomes -4, then 90, then 123.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Class<?> c = Class.forName(new String(chars));

            Object obj = c.newInstance();

            // Now get the status_bar_height field
            Field field = c.getField("status_bar_height");

            Object value = field.get(obj);

            int resourceId = Integer.parseInt(value.toString());

            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
