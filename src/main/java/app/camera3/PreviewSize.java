/*
 * Immutable preview dimension. The constructor keeps an android.util.Size and derives longSide and
 * shortSide from it regardless of orientation. toString builds a label from a shifted prefix, then
 * longSide, the letter x and shortSide.
 */
package app.camera3;

import android.util.Size;

import androidx.appcompat.widget.DB;

import builders.CharArrayAppender;
import format.MessageBuilder2;

public final class PreviewSize {
    public final int longSide;
    public final Size size;
    public final int shortSide;

    public PreviewSize(int width, int height) {
        this.size = new Size(width, height);
        // Example: new PreviewSize(1080, 1920) gives longSide 1920 and shortSide 1080, while size
        // keeps width 1080 and height 1920.
        this.longSide = Math.max(size.getWidth(), size.getHeight());
        this.shortSide = Math.min(size.getWidth(), size.getHeight());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Character-shift decoding of the prefix
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "WqevxWm~i,".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.appendChars(chars, sb);
        // The label always lists the long side first, whatever the stored width and height order.
        sb.append(longSide);
        sb.append('x');
        String formatted = MessageBuilder2.wrap(sb, shortSide, ')');
        return formatted;
    }
}
