package app.textadapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Binds text to a text view, leaving the view alone when the text is already shown. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (TextUtils.equals(text == null ? "" : text, shown == null ? "" : shown)) {
            return;
        }
        view.setText(text);
    }
}
