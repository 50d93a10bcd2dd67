package app.textadapters;

import android.widget.TextView;

/**
 * The text binding of {@link app.textadapters.TextBindingAdapter}, under the names these bindings
 * use.
 */
public final class TextAdapters {
    private TextAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        app.textadapters.TextBindingAdapter.setText(view, text);
    }

    public static final class TextBindingAdapter {
        private TextBindingAdapter() {
        }

        public static void setText(TextView view, CharSequence text) {
            app.textadapters.TextBindingAdapter.setText(view, text);
        }
    }
}
