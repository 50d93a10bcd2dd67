package textview;

import android.widget.TextView;

/** Helpers for texts and events: shows a character array in a text view. */
public final class TextViews {
    private TextViews() {
    }

    public static void setChars(char[] chars, TextView view) {
        view.setText(new String(chars));
    }
}
