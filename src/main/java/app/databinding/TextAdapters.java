package app.databinding;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text adapters that the generated bindings call to put text on their views.
 */
public final class TextAdapters {
    private TextAdapters() {
    }

    /** Sets the text, unless the view already shows the same text (which keeps its selection). */
    static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && !(text instanceof android.text.Spanned) && TextUtils.equals(old, text)) {
            return;
        }
        view.setText(text);
    }

    /** Adapter for plain text. */
    public static final class TextBindingAdapter {
        private TextBindingAdapter() {
        }

        public static void setText(TextView view, CharSequence text) {
            setTextIfChanged(view, text);
        }
    }

    /** Adapter for names and labels. */
    public static final class NameAdapter {
        private NameAdapter() {
        }

        public static void setText(TextView view, CharSequence text) {
            setTextIfChanged(view, text);
        }
    }
}
