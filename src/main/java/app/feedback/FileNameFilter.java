package app.feedback;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts files whose name matches a fixed pattern.
 */
public final class FileNameFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // The pattern is rebuilt on every call. Pattern.matches requires the whole file name to
        // match it.
        char[] pattern = new char[8];
        for (int i = 0; i < 8; i++) {
            int c = "gty_41=a".charAt(i);
            // Shift printable ASCII characters within a 94-character range
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            pattern[i] = (char) c;
        }
        return Pattern.matches(new String(pattern), file.getName());
    }
}
