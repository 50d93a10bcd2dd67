/*
 * File filter accepting names made of a fixed three-character prefix followed only by digits.
 */
package app.device;

import FormatUtil.CharLoopHelper;

import java.io.File;
import java.io.FileFilter;

public final class NumberedFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        String fileName = pathname.getName();
        // decode the expected three-character prefix
        char[] charArray = new char[3];
        for (int j = 0; j < 3; j++) {
            int charAt = "gty".charAt(j);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            charArray[j] = (char) charAt;
        }
        // The digit scan starts at index 3, just after the prefix. A name that is only the prefix
        // is accepted because the loop never runs. The prefix followed by 12 passes; the prefix
        // followed by 1a fails.
        if (CharLoopHelper.startsWith(charArray, fileName)) {
            int length = fileName.length();
            for (int i = 3; i < length; i++) {
                char charAt = fileName.charAt(i);
                // Character.isDigit also accepts non-ASCII Unicode digits.
                if (!Character.isDigit(charAt)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }
}
