/*
 * A spannable string that treats null text as empty and can style its whole text with one span.
 */
package app.text.span2;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.appcompat.widget.DB;

public final class StyledString extends SpannableString {

    public StyledString(CharSequence text) {
        // The helper runs before the parent constructor, so the parent never receives null text.
        super(textOrEmpty(text));
    }

    // Falls back to an empty string when no text is given.
    private static CharSequence textOrEmpty(CharSequence text) {
        if (text != null) {
            return text;
        }
        // For null input the result is an empty string, so length() is 0.
        char[] chars = new char[0];
        for (int i = 0; i < 0; i++) {
            int charAt = "".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }

    public final void applySpan(CharacterStyle what) {
        int len = length();
        if (len >= 0) {
            // Exclusive-exclusive flags keep text inserted later at either end out of the span;
            // for empty text, the span covers zero characters.
            this.setSpan(what, 0, len, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
