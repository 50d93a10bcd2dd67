package text;

import android.widget.TextView;

/**
 * The text binding of {@link app.textadapters.TextBindingAdapter}, under the name these bindings
 * use.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        app.textadapters.TextBindingAdapter.setText(view, text);
    }
}
