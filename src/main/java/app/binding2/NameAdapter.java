package app.binding2;

import android.widget.TextView;

import app.textadapters.TextBindingAdapter;

/**
 * Adapter for names and labels; the text binding is that of
 * {@link app.textadapters.TextBindingAdapter}.
 */
public final class NameAdapter {
    private NameAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }

    /** The same adapter, nested as some bindings name it. */
    public static final class Text {
        private Text() {
        }

        public static void setName(TextView view, CharSequence name) {
            TextBindingAdapter.setText(view, name);
        }
    }
}
