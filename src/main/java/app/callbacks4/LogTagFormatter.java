package app.callbacks4;

import android.os.Build;

/** Camera log tags: before API 26 a log tag may have at most 23 characters, so longer ones are cut. */
public final class LogTagFormatter {
    private static final int MAX_TAG_LENGTH = 23;

    private LogTagFormatter() {
    }

    public static String formatTag(String tag) {
        if (Build.VERSION.SDK_INT <= 25 && tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }
}
